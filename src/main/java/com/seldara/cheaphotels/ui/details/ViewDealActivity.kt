/*
 * Lists the provider deals of one hotel from the HotelDetailsResponse passed as the serializable
 * "result" extra. onCreate copies that response's providers and results into a HotelDealAdapter,
 * which is built with the stored region's currency code. The activity passes itself to the adapter
 * as its ActivityCallbacks. Of those callbacks only onLinkOpened has a body: it opens the deal in
 * a custom tab, then tracks an AdEvent built from the stored guests, destination and region.
 */
package com.seldara.cheaphotels.ui.details

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.db.models.FavData
import com.seldara.cheaphotels.model.AdsData
import com.seldara.cheaphotels.model.GuestsModel
import com.seldara.cheaphotels.model.HotelDetailsResponse
import com.seldara.cheaphotels.model.ResultModel
import com.seldara.cheaphotels.model.SortModel
import dagger.hilt.android.AndroidEntryPoint
import base.BaseActivity
import callbacks.ActivityCallbacks
import analytics.AdEvent
import analytics.AdsManager
import browser.CustomTabsLauncher
import binding.ActivityViewDealBinding
import prefs.AppPreferences
import prefs.PreferencesStoreImpl
import adapters.HotelDealAdapter
import javax.inject.Inject

/**
 * The suppression covers the deprecated window.statusBarColor setter and the untyped
 * getSerializableExtra call.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class ViewDealActivity : BaseActivity(), ActivityCallbacks {
    private lateinit var binding: ActivityViewDealBinding
    private lateinit var hotelDealAdapter: HotelDealAdapter
    /**
     * Null when the "result" extra is missing or is not a HotelDetailsResponse; both adapter lists
     * then stay empty.
     */
    private var hotelDetails: HotelDetailsResponse? = null

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var analyticsManager: AdsManager

    /**
     * Both onCreate and onLinkOpened cast this result to PreferencesStoreImpl to reach region and
     * the other stored values.
     */
    fun requirePreferences(): AppPreferences = preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status bar icons are requested because the bar is painted white on the next line.
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true
        window.statusBarColor = ContextCompat.getColor(this, R.color.md_white)
        // The as? cast gives null instead of throwing when the extra is absent or of another type.
        hotelDetails =
            intent.getSerializableExtra("result") as? HotelDetailsResponse

        binding = DataBindingUtil.setContentView(
            this@ViewDealActivity,
            R.layout.activity_view_deal
        )

        binding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        // Falls back to "INR" when no region is stored or it has no currency code.
        val currency =
            (requirePreferences() as PreferencesStoreImpl).region()?.currencyCode ?: "INR"
        hotelDealAdapter = HotelDealAdapter(
            this,
            currency,
            false,
            callback = this@ViewDealActivity,
        )
        binding.dealsRecyclerView.adapter = hotelDealAdapter

        // Each list is cleared before it is filled, so the adapter holds only this response's
        // items, or none when the response or that list is null.
        val providers = hotelDetails?.providers
        hotelDealAdapter.providers.clear()
        if (providers != null) {
            hotelDealAdapter.providers.addAll(providers)
        }
        hotelDealAdapter.notifyDataSetChanged()

        val results = hotelDetails?.results
        hotelDealAdapter.results.clear()
        if (results != null) {
            hotelDealAdapter.results.addAll(results)
        }
        hotelDealAdapter.notifyDataSetChanged()
    }

    override fun onDismiss() {}

    override fun onFeaturesClicked(type: String, items: ArrayList<String>) {}

    override fun onResultClicked(model: ResultModel?) {}

    override fun onImageClicked(model: ResultModel?, position: Int) {}

    override fun onSortSelected(sort: SortModel?) {}

    override fun onAmenitiesClicked(type: String, items: ArrayList<String>) {}

    override fun onAdClicked(data: AdsData?) {}

    override fun onTextSelected(text: String?) {}

    override fun onTextRemoved(text: String?) {}

    override fun onResultDealClicked(url: String?, model: ResultModel?, name: String) {}

    override fun onAdImpression(data: AdsData?) {}

    override fun onShareClicked(model: ResultModel?) {}

    override fun onFavouriteClicked(data: FavData?) {}

    override fun onFavouriteToggled(model: ResultModel?, position: Int?) {}

    /**
     * The label is appended after splash=false, and both are joined with &, so the incoming url
     * must already carry a query string, e.g. "...?id=7" becomes "...?id=7&splash=false&label="
     * plus label().
     */
    override fun onLinkOpened(url: String?, name: String) {
        val preferences = (requirePreferences() as PreferencesStoreImpl)
        val updatedURL = "$url&splash=false"

        // Opens the deal in a custom tab, tagged with the stored label
        CustomTabsLauncher()
            .build()
            .launchUrl(
                this@ViewDealActivity,
                Uri.parse(updatedURL + "&label=" + preferences.label())
            )

        // Counts are summed over every stored guest entry: entries with adults 2 and 1 and
        // children 0 and 2 give guests = 2, adults = 3, children = 2.
        val guestList: List<GuestsModel> = preferences.guests()
        val noOfAdults: Int = guestList.sumOf { it.adults }
        val noOfChildren: Int = guestList.sumOf { it.children }
        // A missing destination or region is sent as an empty string rather than null.
        val event = AdEvent(
            name = name,
            guests = guestList.size,
            numberOfAdults = noOfAdults,
            numberOfChildren = noOfChildren,
            destination = preferences.destination()?.n ?: "",
            region = preferences.region()?.countryName ?: ""
        )

        analyticsManager.trackEvent(event)
    }
}
