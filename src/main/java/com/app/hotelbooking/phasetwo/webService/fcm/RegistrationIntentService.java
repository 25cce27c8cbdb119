/*
 * A started service that queues each start command, tagged with its startId, onto a background
 * HandlerThread. The handler runs the fetch and then calls stopSelf(startId), so start requests
 * are handled one at a time in order.
 */
package com.app.hotelbooking.phasetwo.webService.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

public class RegistrationIntentService extends Service {

    private ServiceHandlerFcm mServiceHandler;
    private final String TAG = "Push Reg Service";

    @Override
    public void onCreate() {

        // One thread per service instance; its single looper handles queued starts one after
        // another.
        HandlerThread thread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        mServiceHandler = new ServiceHandlerFcm(thread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        mServiceHandler.sendMessage(msg);

        // If the process is killed, the system recreates the service and calls this again.
        return Service.START_STICKY;
    }

    private final class ServiceHandlerFcm extends Handler {
        public ServiceHandlerFcm(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            try {
                initializePushServiceFetch();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when the fetch throws. It stops the service only if this is the latest
            // startId, so a newer pending start keeps the service alive.
            stopSelf(msg.arg1);
        }
    }

    private void initializePushServiceFetch() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
