package com.jaldador.netword.bean

/**
 * One option of a challenge setting: key is the id sent back to the server, value the text shown.
 * Not kotlin.Pair; both fields are required Strings.
 */
data class Pair(var key: String, var value: String)
