/*
 * Describes a hotel search response: the result list and its result counts, total and filtered
 * rate bounds, currency and language codes, and search time, plus providers, facilities and hotel
 * themes, with the last two sharing the JsonFacility type.
 */
package com.app.hotelbooking.phasetwo.models

import com.app.hotelbooking.phasetwo.models.facility.JsonFacility
import com.app.hotelbooking.phasetwo.models.hotelDetails.Provider

data class HotelJsonResponse(
    val currencyCode: String,
    val highestTotalRate: Int,
    val isComplete: Boolean,
    val languageCode: String,
    val lowestTotalRate: Int,
    val postFilterHighestTotalRate: Int,
    val postFilterLowestTotalRate: Int,
    val results: List<Result>,
    val searchTime: Int,
    val totalAvailableResults: Int,
    val totalFilteredResults: Int,
    val totalResults: Int,
    val providers: List<Provider>,
    val facilities: List<JsonFacility>,
    val hotelThemes: List<JsonFacility>
)
