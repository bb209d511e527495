/*
 * Holds the full data of one challenge in a mutable data class, including its rule object, status
 * text and a mutable list of records.
 */
package com.jaldador.netword.bean

data class ChallengeDetail(
    var id: Int,
    var uid: Int,
    var gameid: Int,
    var length: Int,
    var numbers: Int,
    var type: Int,
    var type_info: Int,
    var start_time: String,
    var end_time: String,
    var has_num: Int,
    var game_name: String,
    var type_name: String,
    var challenge_rule: ChallengeRule,
    var status: String,
    var list: MutableList<Record>
)
