/*
 * Nullable flight query: a list of legs, passenger strings and cabin class.
 */
package com.seldara.cheaphotels.model

data class FlightAdInputData(
    val legs: List<AirportInput>?,
    val passengers: List<String>?,
    val cabinClass: String?

)
