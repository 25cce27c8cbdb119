/*
 * Holds a large and a small string for one image, and is Serializable.
 */
package com.app.hotelbooking.phasetwo.models

import java.io.Serializable

data class Image(val large:String, val small:String): Serializable
