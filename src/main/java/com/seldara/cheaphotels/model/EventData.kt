/*
 * A Serializable bundle of nine nullable strings, such as uid, route, currency and label, that
 * callers must null-check.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class EventData(
    val uid: String?,
    val productionAppTitle: String?,
    val route: String?,
    val countryCode: String?,
    val koId: String?,
    val gpsAdid: String?,
    val currency: String?,
    val label: String?,
    val pseudoId: String?
): Serializable
