/*
 * Serializable wrapper that holds a list of Image values from the hotelDetails package.
 */
package com.app.hotelbooking.phasetwo.models

import com.app.hotelbooking.phasetwo.models.hotelDetails.Image
import java.io.Serializable

data class GalleryImages(val images:List<Image>): Serializable
