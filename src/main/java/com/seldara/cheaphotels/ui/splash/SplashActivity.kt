/*
 * Decides where the app goes after launch. If the stored region's country is in a fixed list and
 * no consent has been recorded, EuConsentActivity opens after two seconds. Otherwise, after the
 * same delay, an anonymous Firebase sign-in is ensured and the user id stored, and MainActivity
 * opens one second after the splash layout appears.
 */
package com.seldara.cheaphotels.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import prefs.AppPreferences
import prefs.PreferencesStoreImpl
import javax.inject.Inject

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var preferences: AppPreferences
    private lateinit var auth: FirebaseAuth
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
        window.statusBarColor = ContextCompat.getColor(this, R.color.grey80)
        setContentView(R.layout.starter_loading)
        auth = Firebase.auth



        // Swaps the starter image for the splash layout, then opens MainActivity one second later;
        // on the non-consent path this follows the two-second delay plus any sign-in time.
        fun showSplashAndNavigate() {
            val splash = findViewById<ConstraintLayout>(R.id.splash)
            findViewById<ImageView>(R.id.starter).visibility = View.GONE
            splash.visibility = View.VISIBLE

            Handler(Looper.getMainLooper()).postDelayed({
                val main = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(main)
                finish()
            }, 1000)
        }

        // An existing user is reused; otherwise an anonymous sign-in runs. Both outcomes go on to
        // navigation, so a failed sign-in only leaves "user_id" unwritten.
        fun ensureSignedIn() {
            val currentUser = auth.currentUser
            if (currentUser != null) {
                val userID = currentUser.uid
                (preferences as PreferencesStoreImpl).getSharedPreferences().edit()
                    .putString("user_id", userID).apply()
                showSplashAndNavigate()
            } else {
                // Passing the activity scopes the listener to it, so the listener is removed when
                // the activity stops.
                auth.signInAnonymously().addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        val userID = auth.currentUser?.uid
                        (preferences as PreferencesStoreImpl).getSharedPreferences().edit()
                            .putString("user_id", userID).apply()
                        showSplashAndNavigate()
                    } else {
                        // Even if failed, let the app continue
                        showSplashAndNavigate()
                    }
                }
            }
        }





        val selectedRegion = (preferences as PreferencesStoreImpl).getRegion()
        val euAreaCountries = listOf(
            "at", "be", "bg", "ch", "cy", "cz", "de", "dk", "ee", "es", "fi", "fr",
            "gr", "hr", "hu", "ie", "is", "it", "li", "lt", "lu", "lv", "mt", "nl",
            "no", "pl", "pt", "ro", "se", "si", "sk"
        )
        val euConsentShown = (preferences as PreferencesStoreImpl).getSharedPreferences()
            .getBoolean("eu_SHOW", false)
        // Example: a stored code "DE" lowercases to "de" and matches while "eu_SHOW" is false; a
        // null region compares "" and never matches.
        val isEuConsentRequired =
            !euConsentShown && euAreaCountries.contains(selectedRegion?.countryCode?.lowercase() ?: "")

        // This path skips both sign-in and the "ln_ad" write; they run on a later launch once
        // saveConsent has set "eu_SHOW".
        if (isEuConsentRequired) {
            Handler(Looper.getMainLooper()).postDelayed({
                val euConsent = Intent(this@SplashActivity, EuConsentActivity::class.java)
                startActivity(euConsent)
                finish()
            }, 2000)
        } else {
            // "ln_ad" is written right away, before the delayed sign-in runs.
            Handler(Looper.getMainLooper()).postDelayed({
            ensureSignedIn()
            }, 2000)
            (preferences as PreferencesStoreImpl).getSharedPreferences().edit()
                .putString("ln_ad", "true").apply()
        }
    }
}
