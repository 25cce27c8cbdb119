/*
 * Serializable pair of a nullable integer polarity and a nullable quote text.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class QuotesModel(val polarity: Int?, val text: String?) : Serializable
