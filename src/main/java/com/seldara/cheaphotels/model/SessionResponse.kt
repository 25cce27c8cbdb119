/*
 * Wraps a single sid string, which may be null, so callers must handle that case.
 */
package com.seldara.cheaphotels.model

data class SessionResponse constructor(
    val sid: String?
)
