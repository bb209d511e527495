/*
 * Holds option lists of Pair entries for each challenge category, with the rule kept as plain
 * text.
 */
package com.jaldador.netword.bean

data class ChallengeInfo(
    var challenge_length: MutableList<Pair>,
    var challenge_num: MutableList<Pair>,
    var challenge_rule: String,
    var challenge_type: MutableList<Pair>,
    var game: MutableList<Pair>
)
