/*
 * Serializable string key paired with a Double value, compared by both fields.
 */
package com.app.hotelbooking.phasetwo.models.hotelDetails

import java.io.Serializable

data class GuestRating(
    val key: String,
    val value: Double
): Serializable
