/*
 * Holds outline settings: integer width, hex color string, and dash width and gap.
 */
package com.rensano.msh.utils

data class Stroke(
    var width: Int = 0,
    var color: String = "#000000",
    var dashWidth: Float = 0F,
    var dashGap: Float = 0F
)
