/*
 * Serializable pair of large and small image strings, compared by value.
 */
package com.app.hotelbooking.phasetwo.models.hotelDetails

import java.io.Serializable

data class Image(
    val large: String,
    val small: String
): Serializable
