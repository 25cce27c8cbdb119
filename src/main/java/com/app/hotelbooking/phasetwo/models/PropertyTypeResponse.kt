/*
 * Holds an id and a name with a changeable selection flag, and is Serializable.
 */
package com.app.hotelbooking.phasetwo.models

import java.io.Serializable

data class PropertyTypeResponse(
    val id: Int,
    val name: String,
    var isSelected: Boolean
) : Serializable
