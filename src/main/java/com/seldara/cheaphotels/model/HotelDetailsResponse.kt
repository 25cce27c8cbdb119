/*
 * Holds one hotel's details as an immutable value whose fields are all nullable, so any absent
 * value is null.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

/**
 * Serializing an instance also requires every nested model type it holds to be Serializable.
 */
data class HotelDetailsResponse(
	val isSelfRated: Boolean?,
	val isComplete: Boolean?,
	val starRating: Int?,
	val id: Long?,
	val searchTime: Long?,
	val providers: List<ProviderModel>?,
	val results: List<ResultModel2>?,
	val images: List<ImageModel>?,
	val reviews: ReviewModel?,
	val featureSummary: List<FeatureModel>?,
	val features: List<Int>?,
	val place: PlaceModel?,
	val lowestRate: Double?,
	val longitude: Double?,
	val latitude: Double?,
	val imageSprite: String?,
	val address: String?,
	val name: String?,
	val key: String?,
	val languageCode: String?,
	val currencyCode: String?
) : Serializable
