/*
 * Serializable name and description pair, listed in DealsResponse.featureSummary.
 */
package com.app.hotelbooking.phasetwo.models.hotelDetails

import java.io.Serializable

data class FeatureSummary(
    val description: String,
    val name: String
): Serializable
