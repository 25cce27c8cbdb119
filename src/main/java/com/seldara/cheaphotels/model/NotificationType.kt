/*
 * Pairs each notification kind with a string in lnType; AD, paired with "ad", is the only kind.
 */
package com.seldara.cheaphotels.model

enum class NotificationType(val lnType: String) {
    AD("ad")
}
