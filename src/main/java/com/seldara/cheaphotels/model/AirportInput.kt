/*
 * One flight leg: nullable origin airport, destination airport and date strings.
 */
package com.seldara.cheaphotels.model

data class AirportInput(
    val originAirport: String?,
    val destinationAirport: String?,
    val date: String?
)
