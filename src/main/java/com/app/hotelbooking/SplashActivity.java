/*
 * Shows the splash screen for two seconds, then opens the walkthrough or the dashboard, first
 * storing the device language if none is saved. While source, medium and install date are all
 * still empty it asks the Play install referrer service for the install referrer and stores its
 * utm_source, utm_medium, gclid and install day and month in SessionManager, the values the other
 * screens turn into an attribution label. The referrer callback arrives asynchronously, so it may
 * finish before or after the redirect fires.
 */
package com.app.hotelbooking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.app.hotelbooking.helperclass.SessionManager;
import com.app.hotelbooking.phasetwo.home.DashboardActivity;
import com.app.hotelbooking.phasetwo.util.Pref;
import com.app.hotelbooking.phasetwo.walkthrough.WalkThroughActivity;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    private static final int HC_APP_UPDATE = 100;
    private SessionManager sessionManager;
    private InstallReferrerClient referrerClient;
    /**
     * Created on the main thread and kept as a field so onDestroy can cancel the pending redirect.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sessionManager = new SessionManager(getApplicationContext());
        // After one OK referrer response has stored a date this check is false, so the referrer is
        // not queried again on later launches.
        if(sessionManager.getUtmSource().length()==0 && sessionManager.getUtmMedium().length()==0 && sessionManager.getUtmDate().length()==0)
        initInstallSource();

        // Resetting default values
        if (Pref.getBool("near_by")) {
            // Resetting entity name
            sessionManager.setEntityName("");
            sessionManager.setEntityKey("");
        }

        redirectTimer();
    }

    @Override
    protected void onDestroy() {
        // A splash screen left before its two seconds opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void redirectTimer() {
        // Only fills an empty value, so a language chosen earlier is kept; a device set to English
        // stores en and English.
        if (sessionManager.getLanguage().length() == 0) {
            String language = Locale.getDefault().getLanguage();
            String displayLanguage = Locale.getDefault().getDisplayLanguage();
            sessionManager.setLanguage(language);
            sessionManager.setDisplayLanguage(displayLanguage);
        }
        // After 2000 ms the dashboard opens, or on a first run (no guests chosen yet) the
        // walkthrough, which stores the default guests. finish() removes the splash screen from
        // the back stack.
        handler.postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          // An empty search_key marks a first run and leads to the
                                          // walkthrough; any stored value goes straight to the
                                          // dashboard.
                                          Intent i = new Intent(getApplicationContext(), Pref.getPref("search_key").isEmpty() ? WalkThroughActivity.class : DashboardActivity.class);
                                          startActivity(i);
                                          finish();
                                      }
                                  }
                , 2000);
    }

    private void getCountyCurrencyPair(String countryCode) {
        String json;
        try {
            InputStream is = getApplicationContext().getAssets().open("country_currency.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; jsonArray.length() > i; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The argument is uppercased before comparison; the first matching entry sets
                    // the currency and stops the loop.
                    if (jsonObject.getString("country_code").equals(countryCode.toUpperCase())) {
                        String currency = jsonObject.getString("currency_code");
                        sessionManager.setCurrency(currency);
                        break;
                    } else {
                        redirectTimer();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void initInstallSource() {
        // The connection is asynchronous; results arrive in the listener below, not in this
        // method.
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            // A query-style string such as the one in the comment below, split
                            // first on & and then on =.
                            String referrerUrl = response.getInstallReferrer();
                            // e.g. utm_source=(not%20set)&utm_medium=(not%20set)&gclid=(not%20set)
                            String[] params = referrerUrl.split("&");
                            for (int i = 0; i < params.length; i++) {
                                // A pair without = or with nothing after it has length 1 and is
                                // skipped; values are stored still URL-encoded, which is why other
                                // screens compare against (not%20set).
                                String[] pair = params[i].split("=");
                                if (pair.length < 2)
                                    continue;
                                if (pair[0] != null && pair[0].equals("utm_source"))
                                    sessionManager.setUtmSource(pair[1]);
                                else if (pair[0] != null && pair[0].equals("utm_medium"))
                                    sessionManager.setUtmMedium(pair[1]);
                                else if (pair[0] != null && pair[0].equals("gclid"))
                                    sessionManager.setUtmGclid(pair[1]);
                            }
                            // Seconds since the epoch at which the install began, turned into a
                            // day and month by setDate.
                            long referrerClickTime = response.getInstallBeginTimestampSeconds();
                            setDate(referrerClickTime);
                            // The break sits inside the try; if getInstallReferrer throws, control
                            // falls into the next case, which only breaks.
                            break;
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        break;
                }
                // Runs after every response code, so the connection is closed whether or not a
                // referrer was read.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }

    /**
     * Turns a seconds timestamp into a four-character ddMM string in the Asia/Kolkata zone,
     * whatever the device zone, and stores it as the install date.
     */
    private void setDate(long time) {
// Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(time * 1000L);
        // The pattern has no year, so the label records only the two-digit day followed by the
        // two-digit month.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMM");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String utm_date = simpleDateFormat.format(new Date(time * 1000L));
        sessionManager.setUtmDate(utm_date);
    }
}
