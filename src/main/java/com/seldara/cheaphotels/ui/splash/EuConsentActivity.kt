/*
 * Records the user's choice over four consent categories and applies it to Firebase Analytics.
 * onCreate fills the switches from a saved EuConsent JSON or from defaults, then wires the
 * accept-all, reject-all, customize and save buttons. Every save goes through saveConsent, which
 * stores the choice and a shown flag, sets the analytics consent map and opens MainActivity.
 * Pressing back opens MainActivity without storing anything.
 */
package com.seldara.cheaphotels.ui.splash

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.gson.Gson
import com.seldara.cheaphotels.model.EuConsent
import com.seldara.cheaphotels.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import binding.EuConsentBinding
import prefs.AppPreferences
import prefs.PreferencesStoreImpl
import javax.inject.Inject

@AndroidEntryPoint
class EuConsentActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any button listener can call saveConsent.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val binding by lazy { EuConsentBinding.inflate(layoutInflater) }

    @Inject
    lateinit var preferences: AppPreferences

    /**
     * Leaving by back writes no flag, so SplashActivity routes to this screen again on the next
     * launch as long as the region is still in its country list.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val main = Intent(this@EuConsentActivity, MainActivity::class.java)
        startActivity(main)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val sharedPrefs = (preferences as PreferencesStoreImpl).getSharedPreferences()

        // A missing key reads as an empty string and skips parsing, leaving savedConsent null.
        val savedJson = sharedPrefs.getString("eu", "") ?: ""
        val savedConsent = if (savedJson.isNotEmpty()) {
            Gson().fromJson(savedJson, EuConsent::class.java)
        } else {
            null
        }

            // Without a saved choice, essential starts checked and the other three start
            // unchecked.
            binding.maxCustomConsent.essential.isChecked = savedConsent?.essential ?: true
            binding.maxCustomConsent.functional.isChecked = savedConsent?.functional ?: false
            binding.maxCustomConsent.analytics.isChecked = savedConsent?.analytics ?: false
            binding.maxCustomConsent.marketing.isChecked = savedConsent?.marketing ?: false



        binding.maxConsent.acceptAllButton.setOnClickListener {

            binding.maxCustomConsent.functional.isChecked = true
            binding.maxCustomConsent.analytics.isChecked = true
            binding.maxCustomConsent.marketing.isChecked = true

            saveConsent(
                EuConsent(
                   essential = true,
                    functional = true,
                    analytics = true,
                   marketing = true
                )
            )
        }

        // Essential is stored as true even when everything else is rejected.
        binding.maxConsent.rejectAllButton.setOnClickListener {
            binding.maxCustomConsent.essential.isChecked = true
            binding.maxCustomConsent.functional.isChecked = false
            binding.maxCustomConsent.analytics.isChecked = false
            binding.maxCustomConsent.marketing.isChecked = false

            saveConsent(
                EuConsent(
                    essential = true,
                    functional = false,
                    analytics = false,
                    marketing = false
                )
            )
        }

        binding.maxConsent.customizeAction.setOnClickListener {
            // Switches the screen's flipper to the custom choices view.
            binding.screenAction.displayedChild = binding.screenAction.indexOfChild(binding.maxCustomConsent.root)
        }

        binding.maxCustomConsent.acceptAllButton.setOnClickListener {

            binding.maxCustomConsent.functional.isChecked = true
            binding.maxCustomConsent.analytics.isChecked = true
            binding.maxCustomConsent.marketing.isChecked = true

            saveConsent(
                EuConsent(
                    essential = true,
                    functional = true,
                    analytics = true,
                    marketing = true
                )
            )
        }

        // Essential is always stored as true here, whatever its switch shows; the other three copy
        // their switches.
        binding.maxCustomConsent.saveSelectionButton.setOnClickListener {

            saveConsent(
                EuConsent(
                    essential = true,
                    functional = binding.maxCustomConsent.functional.isChecked,
                    analytics = binding.maxCustomConsent.analytics.isChecked,
                    marketing = binding.maxCustomConsent.marketing.isChecked
                )
            )
        }


    }

    private fun saveConsent(euConsent: EuConsent) {

        val editor = (preferences as PreferencesStoreImpl).getSharedPreferences()
        // "eu_SHOW" is the flag SplashActivity checks to skip this screen, and "eu" holds the JSON
        // read back in onCreate; each is written through its own editor and applied
        // asynchronously.
        editor.edit().putBoolean("eu_SHOW", true).apply()
        editor.edit().putString("eu", Gson().toJson(euConsent)).apply()

        // Marketing drives three of the four types and analytics drives one, while functional and
        // essential are not sent. Example: functional and analytics on with marketing off grants
        // ANALYTICS_STORAGE only and denies the three ad types.
        val consent = mutableMapOf(
            ConsentType.AD_STORAGE to if (euConsent.marketing) ConsentStatus.GRANTED else ConsentStatus.DENIED,
            ConsentType.ANALYTICS_STORAGE to if (euConsent.analytics) ConsentStatus.GRANTED else ConsentStatus.DENIED,
            ConsentType.AD_USER_DATA to if (euConsent.marketing) ConsentStatus.GRANTED else ConsentStatus.DENIED,
            ConsentType.AD_PERSONALIZATION to if (euConsent.marketing) ConsentStatus.GRANTED else ConsentStatus.DENIED
        )
        firebaseAnalytics.setConsent(consent)
        // Collection is enabled after every choice, rejections included; only the statuses above
        // differ.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        startActivity(Intent(this@EuConsentActivity, MainActivity::class.java))
        finish()
    }

    /**
     * The bar is white while this screen is visible and is set back to transparent once it stops.
     */
    override fun onStart() {
        super.onStart()
        window.statusBarColor = Color.WHITE
    }

    override fun onStop() {
        super.onStop()
        window.statusBarColor = Color.TRANSPARENT
    }


    companion object {
        const val INITIAL_STATE = 0
    }

}
