package com.seldara.cheaphotels.model

import java.io.Serializable

/**
 * A Serializable pair of a currency abbreviation and currency text, both nullable.
 */
data class CurrencyModel(
    val abbreviation: String?,
    val currency: String?,
): Serializable
