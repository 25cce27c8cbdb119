/*
 * Serializable place record; all eight fields are nullable, yet each must be passed because none
 * has a default.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class PlaceModel(
    val isSearchable: Boolean?,
    val id: Long?,
    val longitude: Double?,
    val latitude: Double?,
    val fullName: String?,
    val name: String?,
    val href: String?,
    val key: String?
) : Serializable
