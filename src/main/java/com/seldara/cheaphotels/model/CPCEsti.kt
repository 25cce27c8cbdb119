/*
 * Holds a price with its currency and localized text; every field may be null.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class CPCEsti(
    val price: String?,
    val currency: String?,
    val localizedPrice: String?
): Serializable
