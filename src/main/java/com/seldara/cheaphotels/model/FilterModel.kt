/*
 * Groups filter choices: star rating, review value, price bounds, and theme, provider and chain
 * lists; every field is nullable and mutable.
 */
package com.seldara.cheaphotels.model

data class FilterModel(
    var popular: List<ThemeModel>?,
    var ratingVal: StarCount?,
    var reviewVal: Int?,
    var priceStart: Int?,
    var priceEnd: Int?,
    var propertyTypes: List<ThemeModel>?,
    var hotelThemes: List<ThemeModel>?,
    var facilities: List<ThemeModel>?,
    var providers: List<ProviderModel>?,
    var chains: List<ThemeModel>?
)
