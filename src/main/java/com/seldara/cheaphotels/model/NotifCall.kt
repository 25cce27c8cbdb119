/*
 * Wraps one optional NotificationData, which is null unless a caller supplies it.
 */
package com.seldara.cheaphotels.model

data class NotifCall(
    val notifData: NotificationData? = null
)
