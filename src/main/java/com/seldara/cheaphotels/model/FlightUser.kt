/*
 * Counts adults, children and infants plus a planeclass value, all nullable Ints, and implements
 * java.io.Serializable.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class FlightUser(
    var adult : Int?,
    var children : Int?,
    var infants : Int?,
    var planeclass : Int?
): Serializable
