/*
 * Three plain enum values, ALLOWED, DENIED and DO_NOTHING, with no attached behaviour.
 */
package com.seldara.cheaphotels.model

enum class NotifStatus { ALLOWED, DENIED, DO_NOTHING }
