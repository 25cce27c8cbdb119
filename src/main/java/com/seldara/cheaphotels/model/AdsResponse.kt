/*
 * Wraps a nullable list of AdsData items in the inlineItems field.
 */
package com.seldara.cheaphotels.model

data class AdsResponse(
    val inlineItems: List<AdsData>?
)
