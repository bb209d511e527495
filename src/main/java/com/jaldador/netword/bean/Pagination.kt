/*
 * Groups five Int page counters with the Links that hold previous and next.
 */
package com.jaldador.netword.bean

data class Pagination(var total: Int, var count: Int, var per_page: Int, var current_page: Int, var total_pages: Int, var links: Links)
