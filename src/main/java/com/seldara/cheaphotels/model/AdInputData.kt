/*
 * Nullable search parameters: stay dates, guest and room counts, and city id.
 */
package com.seldara.cheaphotels.model

data class AdInputData(
    val checkinDate: String?,
    val checkoutDate: String?,
    val adults: Int?,
    val rooms: Int?,
    val children: Int?,
    val cityId: String?
)
