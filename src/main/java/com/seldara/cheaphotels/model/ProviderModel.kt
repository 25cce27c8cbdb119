/*
 * Serializable provider entry whose fields are all nullable with no defaults; only selected is
 * mutable.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class ProviderModel(
    val isLanguageSupported: Boolean?,
    val isDirect: Boolean?,
    val logo: String?,
    val name: String?,
    val code: String?,
    var selected: Boolean?
) : Serializable
