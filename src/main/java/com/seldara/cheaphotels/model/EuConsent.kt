/*
 * Consent flags where essential defaults on and the other three categories default off.
 */
package com.seldara.cheaphotels.model

data class EuConsent(
    // 必須（一般に常に true）
    val essential: Boolean = true,

    val functional: Boolean = false,
    val analytics: Boolean = false,
    val marketing: Boolean = false,
)
