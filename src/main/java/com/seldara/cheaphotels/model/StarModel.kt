/*
 * Holds a nullable integer key and value, and is Serializable for Java object serialization.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class StarModel(val key: Int?, val value: Int?): Serializable
