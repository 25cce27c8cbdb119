/*
 * Holds a country code and name, plus nested currency and location data, all nullable.
 */
package com.seldara.cheaphotels.model

data class IPAPIResponse(
    val country_code: String?,
    val country_name: String?,
    val currency: CurrencyModel2?,
    val location: IPStackLoc?
)
