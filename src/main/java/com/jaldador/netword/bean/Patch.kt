/*
 * Holds five String fields, each with a default, so Patch() compiles with no arguments.
 */
package com.jaldador.netword.bean

data class Patch(
        var gameid:String = "2",
        var length:String = "1",
        var numbers:String = "2",
        var type:String = "1",
        var type_info:String = "4")
