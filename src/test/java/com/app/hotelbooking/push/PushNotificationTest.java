package com.app.hotelbooking.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.hotelbooking.SplashActivity;
import com.app.hotelbooking.phasetwo.webService.fcm.PushNotificationListenerService;
import com.app.hotelbooking.phasetwo.webService.fcm.RegistrationIntentService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final PushNotificationListenerService service =
            Robolectric.setupService(PushNotificationListenerService.class);
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void notificationMessageShowsANotificationThatOpensSplash() {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Price drop");
        bundle.putString("gcm.n.body", "Harbour Inn is now 120");
        service.onMessageReceived(new RemoteMessage(bundle));

        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Default_Channel", notification.getChannelId());
        assertEquals("Price drop", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Harbour Inn is now 120", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void eachOfTwoNotificationsOpensSplash() throws Exception {
        for (String title : new String[] {"Price drop", "New deal"}) {
            Bundle bundle = new Bundle();
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", "Harbour Inn is now 120");
            service.onMessageReceived(new RemoteMessage(bundle));
        }

        assertEquals(2, notifications.getAllNotifications().size());
        for (Notification notification : notifications.getAllNotifications()) {
            notification.contentIntent.send();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        Bundle bundle = new Bundle();
        bundle.putString("offer", "7");
        service.onMessageReceived(new RemoteMessage(bundle));

        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    public void newTokenStartsRegistration() {
        service.onNewToken("token-1");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
    }
}
