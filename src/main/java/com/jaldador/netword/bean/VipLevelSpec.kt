package com.jaldador.netword.bean

/**
 * One VIP equity row built on the client from VipLevelBean: key names the VipLevelBean field and
 * value holds its raw value, a String or an Int depending on the field.
 */
data class VipLevelSpec(var key: String, var value: Any)
