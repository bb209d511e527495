/*
 * Wraps one Pagination, which holds the page counters and their Links.
 */
package com.jaldador.netword.bean

data class Meta(var pagination: Pagination)
