/*
 * Mutable serializable holder for one hotel entry, with every field defaulted so a no-argument
 * instance can be filled in step by step.
 */
package com.app.hotelbooking.phasetwo.models.hotelDetails

import java.io.Serializable

/**
 * A plain class, so equality and hashCode go by identity.
 */
class HotelDetailRM : Serializable {
    var id: Int = 0
    var name: String = ""
    var providerName: String = ""
    var imageUrl: String = ""
    var bookUrl: String = ""
    var dealUrl: String = ""
    var rate: String = ""
    var canPayLater: Boolean = false
    var distance: Int = 0
    var hasFreeCancellation: Boolean = false
    var starRating: Float = 0f
    var guestRating: Float = 0f
    /**
     * Nothing here keeps this in step with guestRating.
     */
    var guestRatingString: String = ""
    var isFavSelected: Boolean = false
}
