/*
 * Pairs a PropBean daoju with its ids and nums; isSelect defaults to false and still counts in
 * equals.
 */
package com.jaldador.netword.bean

data class MyProp(
        var isSelect: Boolean = false,
        var id: Int ,
        var uid: Int ,
        var daoju_id: Int ,
        var nums: Int,
        var daoju: PropBean
)
