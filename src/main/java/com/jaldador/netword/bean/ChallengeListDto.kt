/*
 * Wraps a list of challenge entries together with a Meta object.
 */
package com.jaldador.netword.bean

data class ChallengeListDto(
    var data: MutableList<ChallengeListInfo>,
    var meta: Meta
)
