/*
 * Holds the previous and next strings that Pagination carries in its links field.
 */
package com.jaldador.netword.bean

data class Links(var previous: String, var next: String)
