/*
 * Holds an Int id plus title, description and image strings, all required.
 */
package com.jaldador.netword.bean

data class PropBean (var id : Int,var title : String,var description : String,var image : String
)
