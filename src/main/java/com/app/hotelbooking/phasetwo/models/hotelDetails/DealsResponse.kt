/*
 * Immutable serializable record bundling provider and result lists, feature ids with their
 * summaries, coordinates, an address, reviews and a string id.
 */
package com.app.hotelbooking.phasetwo.models.hotelDetails

import java.io.Serializable

data class DealsResponse(
    val providers: List<Provider>,
    val results: List<Result>,
    val features: List<Int>,
    val latitude: Double,
    val longitude: Double,
    val featureSummary: List<FeatureSummary>,
    val address: String,
    val reviews: Reviews,
    val id: String
) : Serializable
