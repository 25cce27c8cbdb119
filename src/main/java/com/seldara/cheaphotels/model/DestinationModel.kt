package com.seldara.cheaphotels.model

/**
 * Holds nine nullable values: eight strings and the string list p, all optional.
 */
data class DestinationModel(
    val cc: String?,
    val n: String?,
    val k: String?,
    val hc: String?,
    val h: String?,
    val s: String?,
    val t: String?,
    val tn: String?,
    val p: List<String>?
)
