/*
 * Holds one hotel rate offer; every field is nullable and the class is Serializable.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class RatesModel (
    val canPayLater: Boolean?,
    val isCheapestRate: Boolean?,
    val providerIndex: Int?,
    val totalRate: Double?,
    val hasFreeCancellation: Boolean?,
    val bookUri: String?,
    val roomName: String?
) : Serializable
