/*
 * Mutable data class pairing an id and name with a selection flag.
 */
package com.jaldador.netword.bean

/**
 * isSelect defaults to false and counts in equality.
 */
data class VipTabBean(
        var id: Int,
        var name: String,
        var isSelect: Boolean = false,
)
