/*
 * Holds one room rate offer as a Serializable value.
 */
package com.app.hotelbooking.phasetwo.models.hotelDetails

import java.io.Serializable

/**
 * providerIndex defaults to 0, and providersJoined is the only var, assignable after construction.
 */
data class Result(
    val availableRooms: Int,
    val bookUri: String,
    val canPayLater: Boolean,
    val hasFreeCancellation: Boolean,
    val inclusions: List<Int>,
    val isBundledRate: Boolean,
    val isCheapestRate: Boolean,
    val isDeprioritisedForExcludedCharges: Boolean,
    val providerIndex: Int = 0,
    val roomName: String,
    val totalRate: Int,
    var providersJoined: Provider
):Serializable
