/*
 * Combines gold, integral and intro with a list of PropShopBean entries.
 */
package com.jaldador.netword.bean

data class PropShop(var gold: String,
        var integral:Int,
        var intro:String,
        var list:List<PropShopBean>)
