/*
 * Handles reminder broadcasts. It ignores intents without the expected action, reads a
 * NotificationData extra and, for the AD type, reads the stored notification call value, saves it
 * back and shows the notification through NotificationHelper. Any exception is logged under the
 * "Notif" tag and swallowed, so a bad broadcast does not crash the receiver.
 */
package com.seldara.cheaphotels.util.local_notifications

import prefs.AppPreferences

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.seldara.cheaphotels.model.NotificationData
import com.seldara.cheaphotels.model.NotificationType

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

import s4.NotificationHelper

@AndroidEntryPoint
class ReminderReceiver : BroadcastReceiver() {

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var notification: NotificationHelper

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // A null intent or any other action returns without logging.
            if (intent == null || intent.action != "M4AH.alarmmanager.ACTION_REMINDER_NOTIFICATION") return
            val data =
                intent.getSerializableExtra("ReminderReceiver_KeyData") as? NotificationData
            if (data == null) {
                Timber.tag("Notif")
                    .d("Error in ReminderReceiver: data is null")
                return
            }
            Timber.tag("Notif")
                .i("Received [${data.notificationType}] -->Notification title: ${data.title}")


            // Only AD notifications are shown; every other type is logged above and then ignored.
            if (data.notificationType == NotificationType.AD) {
                val adCall = preferences.getNotifCall()
                preferences.saveNotifCall(adCall)
                notification.show(data)
            }
        } catch (e: Exception) {
            Timber.tag("Notif")
                .d("Error in ReminderReceiver: ${e.message}")
        }
    }

}
