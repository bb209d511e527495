/*
 * Describes one challenge in a list. It is Serializable, stores uid as text, and uids may be null,
 * so readers must check it.
 */
package com.jaldador.netword.bean

import java.io.Serializable

data class ChallengeListInfo(
    var id: Int,
    var uid: String,
    var gameid: Int,
    var length: Int,
    var numbers: Int,
    var type: Int,
    var type_info: Int,
    var start_time: String,
    var end_time: String,
    var has_num: Int,
    var name: String,
    var type_name: String,
    var uids: MutableList<String>?
):Serializable
