/*
 * Mutable data class holding a nickname, avatar string and integer uid.
 */
package com.jaldador.netword.bean

data class User(
        var nickname: String,
        var avatar: String,
        var uid: Int,
)
