/*
 * Mutable data class for one shop entry; equals and copy cover every constructor property.
 */
package com.jaldador.netword.bean

/**
 * Only isSelect (false) and isGold (true) have defaults; all others must be passed.
 */
data class PropShopBean(
        var isSelect: Boolean = false,
        var isGold: Boolean = true,
        var id: Int,
        var title: String,
        var description: String,
        var image: String,
        var integral: Int,
        var gold: Int,
        var level: Int,
        var length: Int,
)
