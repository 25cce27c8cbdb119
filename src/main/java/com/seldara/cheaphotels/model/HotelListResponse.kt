/*
 * Holds one page of hotel search results together with the filter options, result counts and rate
 * bounds that came with it. Every field is nullable, so any value that is absent stays null.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

/**
 * Implements Serializable so the whole response can be passed around as one object.
 * totalAvailableResults is a String, while the other counts are Int.
 */
data class HotelListResponse(
    val isComplete: Boolean?,
    val totalFilteredResults: Int?,
    val totalAvailableResults: String?,
    val totalResults: Int?,
    val searchTime: Int?,
    val providers: List<ProviderModel>?,
    val results: List<ResultModel>?,
    val hotelThemes: List<ThemeModel>?,
    val propertyTypes: List<ThemeModel>?,
    val facilities: List<ThemeModel>?,
    val starRatings: List<StarModel>?,
    val chains: List<ThemeModel>?,
    val guestRatings: List<StarModel>?,
    val priceRanges: List<StarModel>?,
    val deals: List<ThemeModel>?,
    val hotelRatings: List<RatingModel>?,
    val postFilterHighestTotalRate: Double?,
    val postFilterLowestTotalRate: Double?,
    val highestTotalRate: Double?,
    val lowestTotalRate: Double?,
    val languageCode: String?,
    val currencyCode: String?
) : Serializable
