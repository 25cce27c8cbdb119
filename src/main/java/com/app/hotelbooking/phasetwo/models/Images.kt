/*
 * Has the same two string fields as Image, large and small, and is also Serializable.
 */
package com.app.hotelbooking.phasetwo.models

import java.io.Serializable

data class Images(val large:String, val small:String): Serializable
