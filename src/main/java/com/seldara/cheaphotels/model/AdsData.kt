/*
 * One ad entry whose fields are all nullable. It implements Serializable, so writing it succeeds
 * only if a non-null CPCEsti is serializable too.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class AdsData(
    val rank: Int?,
    val backgroundImageUrl: String?,
    val bookingButtonText: String?,
    val deepLink: String?,
    val cpcEstimate: CPCEsti?,
    val logoUrl: String?,
    val productType: String?,
    val headline: String?,
    val site: String?,
    val impressionUrl: String?,
    val description: String?
) : Serializable
