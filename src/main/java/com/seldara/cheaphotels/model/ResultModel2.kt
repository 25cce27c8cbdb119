/*
 * Holds one rate's fields as immutable nullable values, so callers must null-check each one; it
 * implements Serializable for Java object serialization.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class ResultModel2  constructor(
val isBundledRate: Boolean?,
val isDeprioritisedForExcludedCharges: Boolean?,
val canPayLater: Boolean?,
val isCheapestRate: Boolean?,
val providerIndex: Int?,
val totalRate: Double?,
val inclusions: List<Int>?,
val hasFreeCancellation:Boolean?,
val availableRooms:Int?,
val bookUri:String?,
val roomName:String?
):Serializable
