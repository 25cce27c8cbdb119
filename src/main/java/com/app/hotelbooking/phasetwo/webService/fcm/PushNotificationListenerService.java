/*
 * Handles Firebase Cloud Messaging callbacks. A token refresh starts RegistrationIntentService. A
 * received message that carries a notification payload first ensures the channel exists, then
 * posts a notification that opens SplashActivity through a one-shot PendingIntent. The static
 * counter NOTIFICATION_ID is shared across messages and becomes that PendingIntent's request code.
 * The channel must exist before notify on API 26+, which is why it is created on every message.
 */
package com.app.hotelbooking.phasetwo.webService.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.hotelbooking.R;
import com.app.hotelbooking.SplashActivity;
import com.app.hotelbooking.appconfig.AppController;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class PushNotificationListenerService extends FirebaseMessagingService {

    private final String TAG = "PushNotificationService";
    /**
     * Incremented once per received message, including data-only ones. It is used as the
     * PendingIntent request code, not as the id given to notify(). It is never reset, and as an
     * int it wraps after Integer.MAX_VALUE messages.
     */
    private static int NOTIFICATION_ID = 0;
    /**
     * Used both to create the channel and to build each notification; on API 26+ a notification
     * posts only to an existing channel with this id.
     */
    private static final String CHANNEL_ID = "Default_Channel";

    /**
     * Static and uses the application context, so it can run without a service instance. Calling
     * it again with the same id keeps the existing channel's importance.
     */
    public static void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "channel_name";
            String description = "channel description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.enableVibration(true);

// Register the channel with the system; you can't change the importance or other notification behaviors after this
            NotificationManager notificationManager = AppController.getInstance().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // Registration work is handed to RegistrationIntentService; if starting it throws, the
        // error is printed and the token callback still completes.
        try {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Incremented before the payload is checked, so data-only messages also advance the
        // counter.
        NOTIFICATION_ID++;
        Log.e(TAG, "onMessageReceived: Firebase: Message received..  ");
        try {
            Intent intent = new Intent(this, SplashActivity.class);
            // If SplashActivity is already in the task, activities above it are finished instead
            // of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            RemoteMessage.Notification remoteMessageNotification = remoteMessage.getNotification();

            // Data-only messages have no notification block and produce nothing here.
            if (remoteMessageNotification != null) {

                String title = remoteMessageNotification.getTitle();
                String msg = remoteMessageNotification.getBody();
                createNotificationChannel();
                 showPushNotification(title, msg, getPendingIntentExistsStack(intent));

            }
        } catch (Exception e) {
        }

    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes every intent passed here share one
     * PendingIntent, whose extras are replaced by the latest call.
     */
    private PendingIntent getPendingIntent(Intent intent) {
        return PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * With FLAG_ONE_SHOT, the pending intent can be sent only once; the message count as request
     * code gives each notification its own.
     */
    private PendingIntent getPendingIntentExistsStack(Intent intent) {
        return PendingIntent.getActivity(this, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_ONE_SHOT);
    }

    private void showPushNotification(String title, String msg, PendingIntent pendingIntent) {
        try {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(AppController.getInstance(), CHANNEL_ID)//First parameter is the context, second is the notification channel id
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setColor(AppController.getInstance().getResources().getColor(R.color.colorPrimary))
                    .setOngoing(false)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_icon))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                    .setSmallIcon(R.drawable.ic_notification_small_icon)
                    .setGroup(AppController.getInstance().getPackageName())
                    .setVibrate(new long[]{100, 50, 100})
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_MAX);  //Important for heads-up notification;
            // The last matching branch wins. On API 28 both branches run, so the result is HIGH.
            // On API 24–25 it stays MAX. On API 26+ the channel's importance decides heads-up
            // display rather than this priority.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            }

            NotificationManager notificationManager = (NotificationManager) AppController.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            // A random id per notification keeps earlier ones visible instead of replacing them;
            // if two random ids happen to match, the later notification replaces the earlier one.
            Random r = new Random();
            int notificationId = r.nextInt();
            Notification notification = mBuilder.build();
            notificationManager.notify(notificationId, notification);


        } catch (Resources.NotFoundException e) {
            // Only a missing colour or icon resource is caught here; other exceptions reach the
            // empty catch in onMessageReceived and are dropped.
            e.printStackTrace();
        }

    }

}
