/*
 * Drives the hotel search results screen. It binds a SearchViewModel to the layout and mirrors the
 * view model's LiveData into the hotel list adapter, the sort list, the swipe-refresh indicator
 * and toasts. It also passes adapter callbacks (card taps, favourites, sort picks, ad clicks and
 * impressions) back to the view model and to analytics. Hilt wiring is done by hand: a lazily
 * built ActivityComponentManager and a SavedStateHandleHolder, which onCreate prepares before the
 * binding first touches the lazily created view model. onCreate registers a network callback and
 * posts a delayed first load, and onDestroy removes both.
 */
package com.seldara.cheaphotels.ui.search

import B2.SortDialog
import browser.CustomTabsLauncher
import binding.ActivitySearchBinding
import prefs.AppPreferences
import prefs.PreferencesStoreImpl
import V0.SearchNetworkCallback
import W3.ContextAvailableListener
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.db.models.FavData
import com.seldara.cheaphotels.model.AdsData
import com.seldara.cheaphotels.model.HotelListResponse
import com.seldara.cheaphotels.model.ResultModel
import com.seldara.cheaphotels.model.SortModel
import com.seldara.cheaphotels.ui.details.HotelDetailsActivity
import com.seldara.cheaphotels.ui.gallery.GalleryActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import base.BaseActivity
import callbacks.ActivityCallbacks
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import analytics.Analytics
import kotlinx.coroutines.launch
import l4.HotelAdapter
import l4.SearchAction
import l4.SortController
import org.json.JSONObject
import analytics.AdEvent
import analytics.AdsManager
import timber.log.Timber

@AndroidEntryPoint
class SearchActivity : BaseActivity(), ActivityCallbacks, GeneratedComponentManagerHolder {
    /**
     * Created lazily on first access, through the Hilt factory returned by
     * defaultViewModelProviderFactory below.
     */
    private val viewModel: SearchViewModel by viewModels()

    @Inject lateinit var preferences: AppPreferences
    @Inject lateinit var analyticsManager: AdsManager

    private lateinit var binding: ActivitySearchBinding
    private lateinit var hotelAdapter: HotelAdapter
    private lateinit var sortController: SortController

    /**
     * The main-looper handler and runnable are kept as fields so onDestroy can remove the exact
     * runnable that onCreate posted, and a pending load never runs after teardown.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val refreshRunnable = Runnable { viewModel.loadHotels() }

    /**
     * Only one toast is held, so each new message cancels the one still showing instead of
     * queueing behind it.
     */
    private var toast: Toast? = null
    private var sortDialog: SortDialog? = null

    /**
     * Both are kept so onDestroy can unregister the same callback instance with the same manager
     * that registered it.
     */
    private var networkCallback: SearchNetworkCallback? = null
    private var connectivityManager: ConnectivityManager? = null

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Volatile because componentManager() reads this outside the lock in its double-checked
     * initialisation.
     */
    @Volatile private var activityComponentManager: ActivityComponentManager? = null
    private val lock = Any()
    private var injected = false

    /**
     * Stamped with the wall-clock time whenever resultsUpdated emits.
     */
    private var lastUpdateTime: Long = 0
    private var pendingRefresh = false

    init {
        // Registered at construction so it runs as soon as the context becomes available, which
        // happens inside super.onCreate, before the rest of onCreate here.
        addOnContextAvailableListener(ContextAvailableListener(this, 16))
    }

    /**
     * Registered at construction, because result launchers must be registered before the activity
     * is started; any returned result reloads the hotel list, whatever its result code.
     */
    private val activityResultLauncher =
            registerForActivityResult(androidx.fragment.app.d0_2(2)) { viewModel.loadHotels() }

    override fun onFilterReset() { viewModel.resetFilters() }

    override fun onTrackEvent(eventName: String, properties: java.util.ArrayList<Any?>) {
        Analytics.logEvent(eventName, properties)
    }

    override fun onSelectionEvent(eventName: String, properties: java.util.ArrayList<Any?>) {
        Analytics.logSelection(eventName, properties)
    }

    /**
     * Wraps the default factory in Hilt's activity factory, so viewModels() can build view models
     * that take injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() =
            DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Builds the five sort options in a fixed order. The first argument is the key that
     * onSortSelected saves, and the label comes from a string resource.
     */
    fun getSortOptions(): ArrayList<SortModel> {
        val list = ArrayList<SortModel>()
        list.add(SortModel("popularity", getString(2131952084)))
        list.add(SortModel("minRate", getString(2131951713)))
        list.add(SortModel("distance", getString(2131951730)))
        list.add(SortModel("consumerRating", getString(2131951783)))
        list.add(SortModel("rating", getString(2131952159)))
        return list
    }

    /**
     * Runs super.onCreate first; the holder is fetched only when the application is a Hilt
     * component manager, and it receives the default creation extras only while it is still
     * invalid.
     */
    private fun createWithSavedState(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Calls super.onDestroy before clearing the holder; the holder is null when
     * createWithSavedState skipped it.
     */
    private fun releaseSavedState() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The first back press closes an open filter panel. Otherwise it emits BACK, and the
        // action observer in onCreate turns BACK into finish(). A null visibility counts as
        // closed.
        if (viewModel.isFilterVisible.value == true) {
            viewModel.closeFilter()
        } else {
            viewModel.onAction(SearchAction.BACK)
        }
    }

    override fun onDestroy() {
        // The saved-state teardown runs first, then the delayed refresh and the network callback
        // are removed.
        releaseSavedState()
        mainHandler.removeCallbacks(refreshRunnable)
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
    }

    /**
     * The toggle runs in the view model's scope, and the toast appears without waiting for that
     * coroutine to finish.
     */
    override fun onFavoriteToggled(result: ResultModel) {
        viewModel.scope.launch {
            viewModel.toggleFavorite(result)
        }
        val message = getString(R.string.toast_added)
        toast?.cancel()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Counts come from the stored guest list. For example, entries of (2 adults, 1 child) and (1,
     * 0) give a size of 2, 3 adults and 1 child, and an empty list gives zeros. A missing
     * destination or region becomes an empty string.
     */
    override fun trackSearchEvent(url: String, name: String) {
        val prefs = preferences as PreferencesStoreImpl
        val guests = prefs.getGuests()
        analyticsManager.logEvent(
                AdEvent(
                name,
                guests.size,
                guests.sumOf { it.adults },
                guests.sumOf { it.children },
                    prefs.getDestination()?.n ?: "",
                    prefs.getRegion()?.countryName ?: ""
                )
            )
    }

    override fun onResultSelected(result: ResultModel) { viewModel.scope.launch { viewModel.selectResult(result) } }

    /**
     * The key is saved asynchronously, and the reload below does not wait for that save.
     */
    override fun onSortSelected(sort: SortModel) {
        val key = sort.key
        viewModel.viewModelScope.launch { viewModel.saveSortKey(key) }
        // Tracking failures are caught, so a bad JSON property cannot stop the reload that
        // follows.
        try {
            val properties = JSONObject()
            properties.put("Selected sort", key)
            viewModel.tracker.track("Clicked Sort", properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Paging state is reset before loadHotels, so the reload starts a new search from page 0
        // with both result lists cleared, instead of appending to the old order.
        viewModel.showEmptyState.value = false
        viewModel.isNewSearch = true
        viewModel.hotelList.value = null
        viewModel.pagedResults.value = null
        viewModel.page = 0
        viewModel.loadHotels()
        sortDialog?.dismiss()
    }

    override fun onFavoriteUpdated(favData: FavData) {
        }

    /**
     * GalleryActivity reads these two extras under the keys "resultdata" and "position".
     */
    override fun openGallery(result: ResultModel, position: Int) {
        startActivity(
                Intent(this, GalleryActivity::class.java).apply {
                putExtra("resultdata", result)
                putExtra("position", position)
                }
            )
            }

    /**
     * Both arguments may be null. toString() then writes the text "null" into the tracked
     * properties; a null position, for example, is recorded as "null".
     */
    override fun openHotelDetails(result: ResultModel?, position: Int?) {
        Timber.a("hrefloaded = ${result?.href}")
        try {
            val properties = JSONObject()
            properties.put("Hotel name", result?.name.toString())
            properties.put("Card position", position.toString())
            properties.put("Star rating", result?.starRating.toString())
            properties.put("Review rating", result?.guestRating.toString())
            properties.put("Price", result?.lowestRate.toString())
            viewModel.tracker.track("Clicked card", properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(this, HotelDetailsActivity::class.java)
        intent.putExtra("result", result)
        startActivity(intent)
    }

    /**
     * Tracking and event logging share one try block, so a failure there is printed and the link
     * is still opened below.
     */
    override fun onAdClicked(ad: AdsData) {
        val country = viewModel.preferences as PreferencesStoreImpl
        try {
            viewModel.tracker.track(
                "Clicked ads",
                JSONObject().apply {
                    put("Provider", ad.site ?: "")
                    put("Ads type", "Normal")
                    put("Ads_placement", "Popup")
                    put("Ads position",0)
                }
            )
            viewModel.analyticsManager.logEvent(
                AdEvent(
                    ad.bookingButtonText ?: "View deal",
                    country.getRegion()?.countryName ?: "",
                    country.getRegion()?.currencyCode ?: "",
                    "native_ad"
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A missing deep link becomes an empty string, so the URL below is just the region's
        // domain.
        val deepLink = ad.deepLink ?: ""
        try {
            URLEncoder.encode(deepLink, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        val region = (preferences as PreferencesStoreImpl).getRegion()
        region?.countryCode
        // The ad opens only when a region is stored. The URL is the region's full domain name
        // (empty if null) followed directly by the deep link, with no separator added.
        if (region != null) {
            try {
                val mainUrl = ((region.fullDomainName ?: "") + deepLink)
                Timber.a("mainurl = $mainUrl")

                val builder = CustomTabsLauncher()
                builder.applyDefaults()

                val customTabsIntent = builder.build()
                // The inner try keeps a launch failure, for example no activity for the pinned
                // package, from escaping this callback.
                try {
                    // Pins the intent to a single browser package; if that package is missing,
                    // launchUrl throws and the catch below handles it.
                    customTabsIntent.intent.setPackage("com.android.chrome")
                    customTabsIntent.launchUrl(this, Uri.parse(mainUrl))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBannerShown(bannerId: String) {
    }

    override fun onBannerHidden(bannerId: String) {
    }

    /**
     * The impression is recorded and logged only when a region is stored. The URL is built the
     * same way as in onAdClicked, from the domain plus the impression path.
     */
    override fun onAdImpression(ad: AdsData?) {
        val impressionUrl = ad?.impressionUrl
        Timber.a("impressionurl = $impressionUrl")
        val country = viewModel.preferences as PreferencesStoreImpl
        val region = country.getRegion()
        if (region != null) {
            try {
                val urldata = (region.fullDomainName ?: "") + impressionUrl
                viewModel.scope.launch {
                    viewModel.recordImpression(urldata)
                }
                viewModel.analyticsManager.logEvent(
                    AdEvent(
                        country.getRegion()?.countryName ?: "",
                        country.getRegion()?.currencyCode ?: "",
                        "native_ad"
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun openHotelUrl(url: String, result: ResultModel, name: String) {
        try {
            // Add splash=false parameter
            val urls = "$url&splash=false"

            // Marks the result as visited, then opens it in a Custom Tab with the stored partner
            // id set as the p parameter.
            fun loadUri(uri: Uri) {
                viewModel.markVisited(result)
                val launcher = CustomTabsLauncher()
                val customTabsIntent = launcher.build()

                val partId = (preferences as PreferencesStoreImpl).getPartnerId()
                val uriFull = uri.buildUpon()
                val pValue = uri.getQueryParameter("p")
                // An existing p is rewritten in the string form only when it follows "?" or "&".
                // For example, "?a=1&p=old&b=2&splash=false" becomes
                // "?a=1&p=<partId>&b=2&splash=false", and a key such as "sp" is left alone.
                if (pValue != null) {
                    // Swap the existing partner id for the stored one
                    val replacedUri = Uri.parse(Regex("([?&])p=[^&#]*").replace(urls) { "${it.groupValues[1]}p=$partId" })
                    Timber.a("replaceduri $replacedUri")
                    customTabsIntent.launchUrl(this, replacedUri)
                } else {
                    // With no p present, the builder appends it and encodes the partner id as a
                    // query value.
                    uriFull.appendQueryParameter("p", partId)
                    val appendedUri = uriFull.build()
                    Timber.a("loaded $appendedUri")
                    customTabsIntent.launchUrl(this, appendedUri)
                }
            }

            loadUri(Uri.parse(urls))

            // Logs the same guest-based event that trackSearchEvent builds, after the tab has been
            // launched.
            val prefs = preferences as PreferencesStoreImpl
            val guests = prefs.getGuests()
            analyticsManager.logEvent(
                    AdEvent(
                    name,
                        guests.size,
                        guests.sumOf { it.adults },
                        guests.sumOf { it.children },
                        prefs.getDestination()?.n ?: "",
                        prefs.getRegion()?.countryName ?: ""
                    )
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * The first null check skips the lock once the manager exists. The second check inside the
     * lock stops two threads from each creating a manager.
     */
    override fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager as ActivityComponentManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first: it calls super.onCreate and prepares the saved-state holder before
        // anything creates the view model.
        createWithSavedState(savedInstanceState)

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorStatusBar)

        val resultFromSplash = intent.getSerializableExtra("data") is HotelListResponse

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)

        // This is the first read of the lazy viewModel, so the view model is created here, after
        // the holder setup.
        binding.setViewModel(viewModel)

        // Gives the layout's LiveData bindings a lifecycle, so they update while the activity is
        // active.
        binding.lifecycleOwner = this

        // Capabilities must all match, while the two transport types are alternatives: any
        // unrestricted internet network over Wi-Fi or cellular qualifies.
        val request =
                NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build()
        networkCallback = SearchNetworkCallback(this, 2)
        val manager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager = manager
        manager.requestNetwork(request, networkCallback as ConnectivityManager.NetworkCallback)

        // Runs once the activity reaches STARTED and suspends whenever it drops below that state.
        lifecycleScope.launchWhenStarted { viewModel.syncFavourites() }

        // Several observers below redraw the whole list with notifyDataSetChanged, since any of
        // these sources can change what a card shows.
        viewModel.results.observe(this, Observer { hotelAdapter.notifyDataSetChanged() })
        viewModel.sortApplied.observe(this, Observer { sortDialog?.dismiss() })

        viewModel.favourites.observe(
                this,
                Observer { hotelAdapter.notifyDataSetChanged() }
            )
        viewModel.prices.observe(
                this,
                Observer { hotelAdapter.notifyDataSetChanged() }
            )
        viewModel.isLoadingMore.observe(
                this,
                Observer { hotelAdapter.notifyDataSetChanged() }
            )
        viewModel.action.observe(
                this,
                Observer { action ->
                    if (action == SearchAction.BACK) {
                        finish()
                    }
                }
            )

        // Null messages are ignored. Otherwise the previous toast is cancelled, so rapid messages
        // do not stack up.
        viewModel.message.observe(
                this,
                Observer { message ->
                    message?.let {
                        toast?.cancel()
                        toast = Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT)
                        toast?.show()
                    }
                }
            )

        // A null value is treated as not refreshing.
        viewModel.isRefreshing.observe(
                this,
                Observer { isVisible -> binding.swipeRefresh.isRefreshing = isVisible == true }
            )

        viewModel.sortOptions.observe(
                this,
                Observer { sortController.notifyDataSetChanged() }
            )

        viewModel.resultsUpdated.observe(
                this,
                Observer { lastUpdateTime = System.currentTimeMillis() }
            )

        binding.swipeRefresh.setOnRefreshListener { viewModel.loadHotels() }

        // An empty or absent "km_mile" preference falls back to the default distance-unit string.
        val kmMile = (preferences as PreferencesStoreImpl).sharedPreferences.getString("km_mile", "") ?: ""

        // The currency falls back to "INR" when no region is stored.
        hotelAdapter =
                HotelAdapter(this,
                if (kmMile == "") getString(R.string.default_distance_unit) else kmMile,
                (preferences as PreferencesStoreImpl).getRegion()?.currencyCode ?: "INR",
                this,
            preferences
            )
        binding.recyclerView.adapter = hotelAdapter

        // The cast assumes the RecyclerView's current animator is a SimpleItemAnimator. The
        // animator is then removed entirely, so full-list refreshes redraw without item
        // animations.
        val itemAnimator = binding.recyclerView.itemAnimator

        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.itemAnimator = null

        // Sort setup with SortController
        sortController = SortController(this)
        val sortOptions = getSortOptions()
        sortController.items.clear()
        sortController.items.addAll(sortOptions)
        sortController.notifyDataSetChanged()

        // The first load runs 100 ms later on the main looper; onDestroy removes it if it has not
        // run yet.
        mainHandler.postDelayed(refreshRunnable, 100L)
    }

}
