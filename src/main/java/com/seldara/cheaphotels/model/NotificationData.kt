/*
 * Serializable notification record in which every field is nullable. Only contentType has no
 * default, so each caller must pass it, even as null, and only triggerTime can change after
 * construction.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable
import java.time.OffsetDateTime

data class NotificationData(
    val title: String? = null,
    val message: String? = null,
    val redirectUrl: String? = null,
    val tabPos: Int? = null,
    val ad: AdsData? = null,
    var triggerTime: OffsetDateTime? = null,
    val id: Int? = null,
    val notificationType: NotificationType? = null,
    val contentType: ContentType?,
    val isRead: Boolean? = null,
    val adTimer: Long? = null
) : Serializable
