/*
 * Pairs a language value with its language code, both nullable, and is Serializable.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class LanguageModel(
    val language: String?,
    val language_code: String?
) : Serializable
