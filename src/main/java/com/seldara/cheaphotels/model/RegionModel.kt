/*
 * Describes a country region; currencyCode and supportedLanguages stay reassignable after
 * construction.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class RegionModel(
    val countryName: String?,
    val countryCode: String?,
    val fullDomainName: String?,
    var currencyCode: String?,
    var supportedLanguages: List<String>?
): Serializable
