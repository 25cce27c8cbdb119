/*
 * Holds one location record as an immutable data class whose properties are all nullable, so any
 * may be absent; the generated equality, hashing and copy cover every constructor property.
 */
package com.seldara.cheaphotels.model

/**
 * No property has a default, so every argument must be passed, null included; unlike
 * NewGuestRatings it is not Serializable, and lat and lng stay strings.
 */
data class LocationListModel(
    val id: String?,
    val displayname: String?,
    val loctype: String?,
    val cid: String?,
    val rid: String?,
    val ctid: String?,
    val lat: String?,
    val lng: String?,
    val cc: String?,
    val country: String?,
    val rc: String?,
    val cityname: String?,
    val timezone: String?,
    val utc: String?,
    val airportname: String?,
    val ap: String?,
    val apicode: String?,
    val cityWithoutCountry: String?,
    val destination_images: DestiImageModel?,
    val displayType: DisplayTypeModel?,
    val entityKey: String?,
    val indexId: String?,
    val isMetroOnly: Boolean?,
    val kayakId: String?,
    val kayakType: String?,
    val locationname: String?,
    val name: String?,
    val objectID: String?,
    val placeID: String?,
    val rank: String?,
    val score: String?,
    val searchFormPrimary: String?,
    val searchFormSecondary: String?,
    val secondary: String?,
    val shortdisplayname: String?,
    val smartyDisplay: String?,
)
