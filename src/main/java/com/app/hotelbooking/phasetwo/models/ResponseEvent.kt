/*
 * Carries one message string; two events are equal when their messages match.
 */
package com.app.hotelbooking.phasetwo.models

data class ResponseEvent(val message: String)
