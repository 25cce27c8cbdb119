/*
 * Holds theme data. Only selected is mutable, and changing it changes equals and hashCode.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class ThemeModel(val hotelCount: Int?, val id: Int?, val name: String?, var selected: Boolean?): Serializable
