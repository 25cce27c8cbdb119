/*
 * Shows the screen opened from a local notification. It reads a NotificationData from the "data"
 * extra, shows its title and message in two places, and loads ads through AdViewModel, whose ads
 * LiveData feeds AdsAdapter. How old the last session is decides whether cached session data is
 * loaded or the session API is called. The adapter reports back through the ActivityCallbacks
 * methods: onAdLoaded opens MainActivity and then the booking page in a custom tab, and
 * onAdImpression sends impressions and logs AdEvents. onCreate starts a rotation animation that
 * onDestroy cancels.
 */
package com.seldara.cheaphotels.util.local_notifications

import ads.AdViewModel
import ads.AdsAdapter
import analytics.AdEvent
import analytics.AdsManager
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import browser.CustomTabsLauncher
import callbacks.ActivityCallbacks
import com.seldara.cheaphotels.db.models.FavData
import com.seldara.cheaphotels.model.AdsData
import com.seldara.cheaphotels.model.NotifStatus
import com.seldara.cheaphotels.model.NotificationData
import com.seldara.cheaphotels.model.ResultModel
import com.seldara.cheaphotels.model.SortModel
import com.seldara.cheaphotels.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import binding.ShowAdBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.AppPreferences
import prefs.PreferencesStoreImpl
import session.SessionState
import timber.log.Timber
import analytics.Analytics
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject

@AndroidEntryPoint
class ShowAdActivity : BaseActivity(), ActivityCallbacks {
    /**
     * This is null until onCreate inflates it, so every use goes through a safe call.
     */
    private var binding: ShowAdBinding? = null
    /**
     * The value is null when the extra is missing or of another type; then no notification ads
     * load and the text views get null text.
     */
    private var notificationData: NotificationData? = null

    @Inject
    lateinit var preferences: AppPreferences
    @Inject
    lateinit var analyticsManager: AdsManager

    private val adViewModel by viewModels<AdViewModel>()
    /**
     * The adapter is built on first use in onCreate and gets this activity, which implements
     * ActivityCallbacks.
     */
    private val adapter by lazy { AdsAdapter(this) }
    private var rotation: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShowAdBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // The status is reset on every creation, including recreation after a configuration
        // change.
        preferences.setNotifStatus(NotifStatus.DO_NOTHING)

        // The as? cast yields null instead of throwing for a wrong extra type.
        notificationData = intent.getSerializableExtra("data") as? NotificationData

        notificationData?.let {
            // loadAds runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                adViewModel.loadAds(it)
            }
        }

        binding?.ll?.tvTop?.text = notificationData?.title
        binding?.ll?.tvCenter?.text = notificationData?.message

        binding?.tvTitle?.text = notificationData?.title
        binding?.tvMessage?.text = notificationData?.message

        binding?.rv?.run {
            layoutManager = LinearLayoutManager(this@ShowAdActivity)
            adapter = this@ShowAdActivity.adapter
        }

        // 1,140,000 ms is 19 minutes. A session from 10 minutes ago gives 600,000, which is below
        // the limit, so cached data loads. One from 20 minutes ago gives 1,200,000, so the API is
        // called. A lastSessionTime of 0 always counts as expired.
        if (System.currentTimeMillis() - SessionState.lastSessionTime < 1140000L) { // session not expired
            Timber.a("AD not expired")
            lifecycleScope.launch {
                adViewModel.loadSessionData()
            }
        } else {
            Timber.a("AD expired. Calling session api")
            adViewModel.callSessionApi()
        }

        preferences.setLaunchSource("local")
        // The observer is tied to this activity's lifecycle, and each emitted list replaces the
        // adapter contents through submitList.
        adViewModel.ads.observe(this) {
            adapter.submitList(it)
        }

        // Throws if the ivAd view is absent. It makes one full linear turn every 2000 ms,
        // repeating until the screen is destroyed.
        rotation = ObjectAnimator.ofFloat(binding?.ll?.ivAd!!, "rotation", 0f, 360f).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onDestroy() {
        // Without this cancel, the infinite animator would keep running after the screen is gone.
        rotation?.cancel()
        super.onDestroy()
    }

    override fun onAdLoaded(data: AdsData?) {
        // The page opens before logging. A null ad takes the session API path instead.
        openBookingPage(data)

        try {
            // a missing ad ends here and no event is sent
            val bookingButtonText = data!!.bookingButtonText ?: "View deal"
            // The event carries the button text, country name, currency code and a placement
            // label. The region fields fall back to empty strings when no region is selected.
            adViewModel.analyticsManager.logEvent(AdEvent(bookingButtonText, adViewModel.preferences.getSelectedRegion()?.countryName ?: "", adViewModel.preferences.getSelectedRegion()?.currencyCode ?: "", "ln_list_ad"))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun openBookingPage(adsData: AdsData?) {
        if (adsData == null) {
            Timber.z("AD-FLOW")
            Timber.a("AD is null")
            adViewModel.callSessionApi()
        } else {
            val intent = Intent(this, MainActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK finishes the activities in the existing task
                // before MainActivity starts.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)

            // Encoding keeps the link's own ?, & and = from splitting into outer query parameters.
            // For example, "a?b=1" becomes "a%3Fb%3D1".
            var deepLink = adsData.deepLink ?: ""
            try {
                deepLink = URLEncoder.encode(deepLink, "utf-8")
            } catch (ex: UnsupportedEncodingException) {
                ex.printStackTrace()
            }
            // This reads the raw "cluster" key, so the injected preferences must be a
            // PreferencesStoreImpl or the cast throws. A missing key gives an empty string.
            val cluster = (preferences as PreferencesStoreImpl).sharedPreferences.getString("cluster", "") ?: ""
            val eventDomainValue = preferences.getSelectedRegion()?.countryCode ?: ""
            val mainUrl = "https://links.travel-deals.example/book/car?url=$deepLink&countryCode=$eventDomainValue&cluster=$cluster"

            Timber.a("mainurl = $mainUrl")
            val customTabsIntent = CustomTabsLauncher()
                .apply {
                    applyDefaults()
                }
                .build()
            try {
                // Setting the package limits the launch to that browser. If it cannot be launched,
                // the exception is caught and only its trace is printed.
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.launchUrl(
                    this,
                    Uri.parse(mainUrl)
                )
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onHotelsLoaded(query: String?, hotels: ArrayList<ResultModel>?) {
        Analytics.logHotelsLoaded(query, hotels)
    }

    override fun onHotelsShown(query: String?, hotels: ArrayList<ResultModel>?) {
        Analytics.logHotelsShown(query, hotels)
    }

    override fun onAdImpression(data: AdsData?) {
        // The value is null when either the ad or its impressionUrl is null.
        val impressionUrl = data?.impressionUrl
        Timber.a("impressionurl = $impressionUrl")
        val eventdomainName = adViewModel.preferences.getSelectedRegion()
        // Without a selected region, neither the impression nor the event is sent; an ad without
        // an impression URL sends no impression.
        if (eventdomainName != null) {
            try {
                // The region's full domain name, or an empty string, is prefixed to the impression
                // path. For example, "d" + "/i" gives "d/i".
                val url: String = (eventdomainName.fullDomainName ?: "") + impressionUrl
                if (impressionUrl != null) adViewModel.scope.launch {
                    adViewModel.sendImpression(url)
                }

                // This event is logged even when there is no impression URL to send.
                adViewModel.analyticsManager.logEvent(AdEvent(adViewModel.preferences.getSelectedRegion()?.countryName ?: "", adViewModel.preferences.getSelectedRegion()?.currencyCode ?: "", "ln_list_ad"))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * This callback and the other empty overrides below do nothing on this screen.
     */
    override fun onAdMessage(message: String?) {

    }

    override fun onMessageShown(message: String?) {

    }

    override fun onHotelRated(hotel: ResultModel?, rating: Int?) = Unit

    override fun onHotelClicked(hotel: ResultModel?) {

    }

    /**
     * Only the label is forwarded to Analytics.
     */
    override fun onEventTracked(eventName: String?, label: String?) {
        Analytics.logEvent(label)
    }

    override fun onHotelSelected(hotel: ResultModel?) {

    }

    override fun onHotelPositioned(hotel: ResultModel?, position: Int) {

    }

    override fun onHotelTracked(query: String?, hotel: ResultModel?, id: String?) {
        Analytics.logHotelTracked(id)
    }

    override fun onSortSelected(sort: SortModel?) {

    }

    override fun onFavoriteChanged(fav: FavData?) {

    }

    override fun onAdDismissed() {

    }

    companion object {
        const val ZERO = 0
    }
}
