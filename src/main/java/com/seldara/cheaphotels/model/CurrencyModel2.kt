/*
 * A nullable code and name pair; unlike CurrencyModel, it is not Serializable.
 */
package com.seldara.cheaphotels.model

data class CurrencyModel2(
    val code: String?,
    val name: String?
)
