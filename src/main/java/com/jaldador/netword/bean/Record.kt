/*
 * Mutable data class for one record entry with an optional user.
 */
package com.jaldador.netword.bean

/**
 * user is nullable, so readers must handle null.
 */
data class Record(
        var type: Int,
        var id: Int,
        var uid: Int,
        var result: Int,
        var status: Int,
        var user: User?,
)
