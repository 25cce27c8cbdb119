/*
 * Models one hotel's details (location, star rating, images, reviews, providers and rate results)
 * as a data class that Java serialization can write and read.
 */
package com.app.hotelbooking.phasetwo.models.hotelDetails

import java.io.Serializable

/**
 * featureSummary, features, providers and results default to empty lists when omitted; every other
 * property must be passed.
 */
data class JsonHotelDetails(
    val address: String,
    val currencyCode: String,
    val featureSummary: List<FeatureSummary> = arrayListOf(),
    val features: List<Int> = arrayListOf(),
    val id: Int,
    val imageSprite: String,
    val images: List<Image>,
    val isComplete: Boolean,
    val isSelfRated: Boolean,
    val key: String,
    val languageCode: String,
    val latitude: Double,
    val longitude: Double,
    val lowestRate: Int,
    val name: String,
    val providers: List<Provider> = arrayListOf(),
    val results: List<Result> = arrayListOf(),
    val reviews: Reviews,
    val searchTime: Int,
    val starRating: Int
) : Serializable
