/*
 * Serializable pair of nullable self-rated and officially rated integer values.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class RateValModel(val selfRated: Int?, val officiallyRated: Int?) : Serializable
