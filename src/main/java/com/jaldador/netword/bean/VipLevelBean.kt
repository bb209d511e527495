/*
 * Mutable data class with all thirteen properties required, none defaulted.
 */
package com.jaldador.netword.bean

/**
 * Equality compares all thirteen properties; room_limit and user_level_rate are Strings, not
 * numbers, so parse before arithmetic.
 */
data class VipLevelBean(
        var level: Int,
        var exp: Int,
        var next_exp: Int,
        var next_need_exp: Int,
        var level_title: String,
        var room_limit: String,
        var paiwei_num: Int,
        var suoji_length: Int,
        var weiguan_num: Int,
        var weiguan_buy: Int,
        var coin_num: Int,
        var paiwei_baohu: Int,
        var user_level_rate: String,
)
