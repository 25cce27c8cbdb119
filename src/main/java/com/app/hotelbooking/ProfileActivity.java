/*
 * Shows the stored currency and display language and handles taps on its rows: going back, opening
 * a SelectionFragment for language or currency over a container, signing out of Firebase and
 * Google, and a hidden tap counter on the hotels label. onCreate builds the Google sign-in client
 * and reads the Firebase user and the last Google account once, so the sign-out branch acts on
 * those captured values rather than on a fresh lookup. SessionManager holds the shared state that
 * this screen reads and writes: currency, language, attribution values and the refresh flag.
 */
package com.app.hotelbooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.hotelbooking.fragments.SelectionFragment;
import com.app.hotelbooking.helperclass.SessionManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvCurrency, tvLanguage;
    private RelativeLayout rvLanguage, rvCurrency;
    private SessionManager sessionManager;
    /**
     * Captured once in onCreate; null means no Firebase user was signed in when the screen was
     * created, and it is not cleared after sign-out.
     */
    private FirebaseUser currentUser;
    private FirebaseAuth mAuth;
    /**
     * Null when no Google account had signed in on the device at creation time; sign-out only
     * reaches the Google client when this is non-null.
     */
    private GoogleSignInAccount account;
    private GoogleSignInClient mGoogleSignInClient;
    private TextView tvSignOut;
    /**
     * Counts taps on tvHotels and stops growing at 5; from then on every tap shows the attribution
     * label instead of counting.
     */
    private int toast_flag = 0;
    private TextView tvHotels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // The application context lets the session helper outlive this activity.
        sessionManager = new SessionManager(getApplicationContext());
        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();
        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // Read before the client exists, so it reflects the account from any earlier sign-in, not
        // one made on this screen.
        account = GoogleSignIn.getLastSignedInAccount(this);
        // Configured with the ID token and email options built above; this screen only uses it to
        // sign out.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        currentUser = mAuth.getCurrentUser();
        tvCurrency = findViewById(R.id.tvCurrency);
        tvLanguage = findViewById(R.id.tvLanguage);
        tvSignOut = findViewById(R.id.tvSignOut);
        tvSignOut.setOnClickListener(this);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        rvLanguage = findViewById(R.id.rvLanguage);
        rvLanguage.setOnClickListener(this);
        rvCurrency = findViewById(R.id.rvCurrency);
        rvCurrency.setOnClickListener(this);
        tvHotels = findViewById(R.id.tvHotels);
        tvHotels.setOnClickListener(this);
        // Must run after the findViewById calls above, since it writes into tvCurrency and
        // tvLanguage.
        initView();
    }

    /**
     * Reads the session at call time, so the labels show the values stored when this runs and do
     * not follow later changes by themselves.
     */
    public void initView() {
        tvCurrency.setText(sessionManager.getCurrency());
        tvLanguage.setText(sessionManager.getDisplayLanguage());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.rvLanguage:
                // here route would be 0 for language and 1 for currency in order to distinguish between language and currency
                Bundle bundle1 = new Bundle();
                bundle1.putInt("route", 0);
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                Fragment fragment1 = new SelectionFragment();
                fragment1.setArguments(bundle1);
                // add() stacks the fragment over whatever is already in fragmentLayout instead of
                // replacing it, and the back-stack entry lets the back key pop it and reveal the
                // profile again; each tap adds one more instance.
                fragmentTransaction1.add(R.id.fragmentLayout, fragment1);
                fragmentTransaction1.addToBackStack(fragment1.getClass().getSimpleName());
                fragmentTransaction1.commit();
                break;
            case R.id.rvCurrency:
                // here route would be 0 for language and 1 for currency in order to distinguish between language and currency
                Bundle bundle2 = new Bundle();
                bundle2.putInt("route", 1);
                FragmentManager fragmentManager2 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                Fragment fragment2 = new SelectionFragment();
                fragment2.setArguments(bundle2);
                // Same stacking as the language row; only the route argument of 1 differs.
                fragmentTransaction2.add(R.id.fragmentLayout, fragment2);
                fragmentTransaction2.addToBackStack(fragment2.getClass().getSimpleName());
                fragmentTransaction2.commit();
                break;
            case R.id.tvSignOut:
                // A user signed in only with Firebase is signed out without a toast or refresh
                // flag; the Google sign-out, refresh flag and toast need both captured values to
                // be non-null.
                if (currentUser != null) {
                    // Firebase sign out
                    mAuth.signOut();
                    if (account != null) {
                        // Google sign out
                        mGoogleSignInClient.signOut();
                        // Records in the session that signed-in state has changed, for screens
                        // that check this flag.
                        sessionManager.setRefresh(true);
                        Toast.makeText(this, "User signed out", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tvHotels:
                // after five taps, show the tracking label
                if (toast_flag >= 5) {
                    // Built the same way as the label SearchHotelActivity sends with its URL.
                    // Example: empty install date, source google-ads and medium cpc_campaign give
                    // m1, then _g, then the first six characters cpc_ca, so m1_gcpc_ca.
                    String label = "m1";
                    String utm_source = sessionManager.getUtmSource();
                    String utm_medium = sessionManager.getUtmMedium();
                    String installation_date = sessionManager.getUtmDate();
                    String utm_gclid = sessionManager.getUtmGclid();
                    // get utm_date in label
                    if (installation_date.length() > 0) {
                        label = label + "_" + installation_date;
                    }
                    // getting utm parameters for source and medium
                    if (utm_source.length() > 0 && !utm_source.equals("(not%20set)")) {
                        switch (utm_source) {
                            case "taboola-ads":
                                label = label + "_t";
                                // The medium is cut to at most six characters; an empty or
                                // (not%20set) medium adds nothing after the source letter.
                                if (utm_medium.length() > 0 && !utm_medium.equals("(not%20set)")) {
                                    if (utm_medium.length() > 6) {
                                        label = label + utm_medium.substring(0, 6);
                                    } else {
                                        label = label + utm_medium;
                                    }
                                }
                                break;
                            case "google-ads":
                                label = label + "_g";
                                if (utm_medium.length() > 0 && !utm_medium.equals("(not%20set)")) {
                                    if (utm_medium.length() > 6) {
                                        label = label + utm_medium.substring(0, 6);
                                    } else {
                                        label = label + utm_medium;
                                    }
                                }
                                break;
                            // A Play Store install is marked by _o alone; its medium is never
                            // appended.
                            case "google-play":
                                label = label + "_o";
                                break;
                            case "facebook-ads":
                                label = label + "_f";
                                if (utm_medium.length() > 0 && !utm_medium.equals("(not%20set)")) {
                                    if (utm_medium.length() > 6) {
                                        label = label + utm_medium.substring(0, 6);
                                    } else {
                                        label = label + utm_medium;
                                    }
                                }
                                break;
                            case "bing-ads":
                                label = label + "_b";
                                if (utm_medium.length() > 0 && !utm_medium.equals("(not%20set)")) {
                                    if (utm_medium.length() > 6) {
                                        label = label + utm_medium.substring(0, 6);
                                    } else {
                                        label = label + utm_medium;
                                    }
                                }
                                break;
                        }
                    } else if (utm_gclid.length() > 0 && !utm_gclid.equals("(not%20set)")) {
                        label = label + "_g";
                    }
                    Toast.makeText(this, label, Toast.LENGTH_SHORT).show();
                }else {
                    toast_flag = toast_flag + 1;
                }
            // The hotels case has no break and falls into default, which only breaks.
            default:
                break;
        }
    }

    // restarts the activity without animation
    public void refresh() {
        // Reuses the intent that started this activity, so the restarted copy receives the same
        // extras.
        Intent intent = getIntent();
        // Called before finish() and again before startActivity() so neither the closing nor the
        // opening transition animates.
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
        // Set after the restart is requested, so the flag is already stored when the new copy
        // starts.
        sessionManager.setRefresh(true);
    }
}
