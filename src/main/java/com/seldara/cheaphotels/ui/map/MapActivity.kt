/*
 * Shows hotel search results as price markers on a Google map, with a horizontally snapping card
 * list whose centred card and highlighted marker stay in step. onCreate wires the card adapter,
 * the snap scroll listener, the map fragment and the view model's action streams. onResume
 * rebuilds the guests, dates and destination summaries from stored preferences and compares them
 * with the values recorded on the last visit to decide whether the view model reloads from page 0.
 * An index into markers is treated as the same index into results and into the card list. Location
 * access goes through EasyPermissions, and the network callback registered in onCreate is
 * unregistered from onDestroy.
 */
package com.seldara.cheaphotels.ui.map

import analytics.Analytics
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.db.models.FavData
import com.seldara.cheaphotels.model.AdsData
import com.seldara.cheaphotels.model.ResultModel
import com.seldara.cheaphotels.model.SortModel
import com.seldara.cheaphotels.ui.details.HotelDetailsActivity
import com.seldara.cheaphotels.ui.filter.FilterActivity
import dagger.hilt.android.AndroidEntryPoint
import binding.ActivityMapBinding
import hotelmap.CardScrollListener
import hotelmap.HotelMapAdapter
import hotelmap.MapAction
import callbacks.ActivityCallbacks
import org.json.JSONObject
import permissions.PermissionHelper
import prefs.AppPreferences
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import shared.SharedData
import timber.log.Timber
import util.CardItemDecoration
import util.LocationHelper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects the preferences field during super.onCreate, so preferences can only be read after
 * that call in onCreate.
 */
@AndroidEntryPoint
class MapActivity : BaseActivity(), OnMapReadyCallback, ActivityCallbacks,
    EasyPermissions.PermissionCallbacks {

    /**
     * Both permissions are requested together, and checkLocation reads the last location only when
     * both are granted.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private val viewModel: MapViewModel by viewModels()
    private lateinit var binding: ActivityMapBinding

    /**
     * Starts at INR until onCreate reads the stored region. createPriceBitmap passes it to
     * Currency.getInstance, which throws IllegalArgumentException for a code it does not know.
     */
    private var currencyCode = "INR"

    /**
     * Read by card position in selectMarker and resetMarker, and through getOrNull in the info
     * window listener. Entries may be null, and a missing or null entry falls back to a price of
     * 1.
     */
    val results = ArrayList<ResultModel?>()
    lateinit var adapter: HotelMapAdapter

    private var map: GoogleMap? = null
    /**
     * Order matters: markers.indexOf(marker) gives the card position to scroll to, and
     * markers[position] gives the marker for a snapped card.
     */
    private val markers = ArrayList<Marker>()

    @Inject lateinit var preferences: AppPreferences
    private var locationHelper: LocationHelper? = null
    private lateinit var mFusedLocationClient: FusedLocationProviderClient

    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private var active = false
    /**
     * Paired with selectedMarker and set only in selectMarker, so the next selection can restore
     * the previous marker's unselected icon with that marker's own price.
     */
    private var selectedPosition = DEFAULT_VALUE
    private var selectedMarker: Marker? = null

    /**
     * Order matters here: the binding and adapter must exist before the scroll listener and the
     * map callbacks can run, and preferences is usable only after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_map)
        binding.model = viewModel
        binding.lifecycleOwner = this

        val currencyModel = preferences.getRegion()
        // Falls back to INR when either the region or its currency code is null.
        currencyCode = currencyModel?.currencyCode ?: "INR"

        // Asks for a network with internet capability on either Wi-Fi or cellular transport.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                active = true
            }

            override fun onLost(network: Network) {
                active = false
            }
        }

        connectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        // requestNetwork keeps the callback registered until releaseResources unregisters it. The
        // non-null assertion holds because the callback was assigned just above.
        connectivityManager?.requestNetwork(networkRequest, networkCallback!!)

        // Distance unit chosen by the user, falls back to the default one
        var unit = preferences.sharedPreferences.getString("km_mile", "") ?: ""
        if (unit == "") {
            unit = getString(R.string.km)
        }
        val currency = preferences.getRegion()
        // Receives the distance unit and a currency code that is read from the region again, with
        // the same INR fallback as currencyCode.
        adapter = HotelMapAdapter(
            this,
            unit, currency?.currencyCode ?: "INR",
            this@MapActivity
        )
        binding.recycleCards.adapter = adapter

        val dividerItemDecoration = CardItemDecoration()

        binding.recycleCards.addItemDecoration(dividerItemDecoration)

        // Snapping makes one card settle fully in view after each fling, so the idle check below
        // has a single position to report.
        val pageHelper = PagerSnapHelper()
        pageHelper.attachToRecyclerView(binding.recycleCards)

        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acting only on SCROLL_STATE_IDLE means the marker changes once per settled card,
                // not on every scroll frame. findFirstCompletelyVisibleItemPosition returns
                // RecyclerView.NO_POSITION (-1) when no card is fully visible, and
                // onPositionSelected copes with that value.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    onPositionSelected(layoutManager.findFirstCompletelyVisibleItemPosition())
                }
            }
        }
        binding.recycleCards.addOnScrollListener(listener)

        // getMapAsync calls onMapReady later. Until then map is null, and every map call here uses
        // a safe call, so camera moves made earlier are simply dropped.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.ads_map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        // Collection pauses while the activity is below STARTED and resumes once it starts again.
        // Each action goes through handleMapAction.
        lifecycleScope.launchWhenStarted {
            viewModel.actions
                .collect { action ->
                    handleMapAction(action)
                }
        }

        // navigationAction, mapAction and the actions flow all lead to the same three branches
        // that handleMapAction has.
        viewModel.navigationAction.observe(this, Observer {
            when (it) {
                MapAction.BACK -> onBackPressed()
                MapAction.FILTER -> {
                    // The filter screen gets the current response through the static SharedData
                    // holder, not through the intent, so it must be set before startActivity.
                    SharedData.hotelListResponse = viewModel.hotelListResponse
                    startActivity(
                        Intent(this, FilterActivity::class.java)
                    )
                }
                MapAction.ON_LOCATION -> checkLocation()
            }
        })

        viewModel.mapAction.observe(this, Observer {
            when (it) {
                MapAction.BACK -> onBackPressed()
                MapAction.FILTER -> {
                    SharedData.hotelListResponse = viewModel.hotelListResponse
                    startActivity(
                        Intent(this, FilterActivity::class.java)
                    )
                }
                MapAction.ON_LOCATION -> checkLocation()
            }
        })
    }

    /**
     * Releases the helper and the network callback before the activity finishes its own teardown.
     */
    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }

    /**
     * Runs on the first start and on every return, for example from the filter or details screen.
     * The three summary strings it builds double as the key that decides whether to reload.
     */
    override fun onResume() {
        super.onResume()
        val mapViewModel = viewModel
        val store = mapViewModel.preferences
        val guests = store.getGuests()
        val context = mapViewModel.context
        context.getString(R.string.adult)
        context.getString(R.string.child)

        val rooms: Int
        val adults: Int
        val children: Int
        // With no stored guests, the summary uses 1 room, 1 adult and 0 children. Example: rooms
        // of 2 adults and of 1 adult plus 1 child give rooms 2 and totalGuests 4, so both plural
        // strings are chosen.
        if (guests.isNotEmpty()) {
            rooms = guests.size
            adults = guests.sumOf { it.adults }
            children = guests.sumOf { it.children }
        } else {
            rooms = 1
            adults = 1
            children = 0
        }
        val roomText = if (rooms == 1) {
            context.getString(R.string.room)
        } else {
            context.getString(R.string.rooms)
        }
        val totalGuests = adults + children
        val guestText = if (totalGuests == 1) {
            context.getString(R.string.guest)
        } else {
            context.getString(R.string.guests)
        }
        mapViewModel.guestsText.value = "$totalGuests $guestText, $rooms $roomText"

        val selectedDate = store.getSelectedDate()
        if (selectedDate != null) {
            // A missing start date becomes today and a missing end date becomes tomorrow, both as
            // yyyy-MM-dd. They are shown as dd MMM in the device locale.
            val startDate = selectedDate.startDate
                ?: SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().time)
            val endDate = selectedDate.endDate ?: run {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
            }
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
            // If parsing throws, datesText keeps its previous value, and that value then enters
            // the comparison below.
            try {
                val start = inputFormat.parse(startDate) ?: Date()
                val end = inputFormat.parse(endDate) ?: Date()
                mapViewModel.datesText.value = outputFormat.format(start) + " - " + outputFormat.format(end)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val destination = store.getDestination()
        if (destination != null) {
            val places = destination.p
            // Shows the destination name, followed by its first place when it has any. With no
            // destination, a non-empty nearby location shows the current-location label instead.
            val text = if (!places.isNullOrEmpty()) {
                destination.n + ", " + places.first()
            } else {
                destination.n
            }
            mapViewModel.destinationText.value = text ?: ""
        } else if (store.getNearbyLocation().length > 0) {
            mapViewModel.destinationText.value = context.getString(R.string.current_location)
        } else {
            mapViewModel.destinationText.value = ""
        }

        // Null LiveData values become empty strings, so they compare equal to the initial last
        // values.
        val destinationValue = mapViewModel.destinationText.value ?: ""
        val guestsValue = mapViewModel.guestsText.value ?: ""
        val datesValue = mapViewModel.datesText.value ?: ""

        // All three last values are non-empty only after an earlier onResume recorded them. On the
        // first visit, or while any summary is empty, the else branch at the end loads page 0
        // every time.
        if (mapViewModel.lastDestination != "" && mapViewModel.lastGuests != "" && mapViewModel.lastDates != "") {
            // Reload from the first page when the search parameters changed since the last visit
            if (mapViewModel.lastDestination != destinationValue) {
                mapViewModel.page = 0
                mapViewModel.loadHotels()
            } else if (mapViewModel.lastGuests != guestsValue) {
                mapViewModel.page = 0
                mapViewModel.loadHotels()
            } else if (mapViewModel.lastDates != datesValue) {
                mapViewModel.page = 0
                mapViewModel.loadHotels()
            }

            val filter = store.getFilter()
            val popular = filter.popular
            val ratingVal = filter.ratingVal
            val reviewVal = filter.reviewVal
            val priceStart = filter.priceStart
            val priceEnd = filter.priceEnd
            val propertyTypes = filter.propertyTypes
            val hotelThemes = filter.hotelThemes
            val facilities = filter.facilities
            val providers = filter.providers
            val chains = filter.chains
            val isFilterApplied = mapViewModel.isFilterApplied

            // A price range counts as a filter only when both its ends are set. Every other filter
            // field must be null or empty for this branch to run.
            if (popular.isNullOrEmpty() && (priceStart == null || priceEnd == null) &&
                propertyTypes.isNullOrEmpty() && hotelThemes.isNullOrEmpty() &&
                facilities.isNullOrEmpty() && providers.isNullOrEmpty() &&
                chains.isNullOrEmpty() && ratingVal == null && reviewVal == null
            ) {
                // No filter is set any more: reload the unfiltered list once
                if (isFilterApplied.value == true) {
                    isFilterApplied.value = false
                    mapViewModel.page = 0
                    mapViewModel.loadHotels()
                }
                mapViewModel.lastDestination = destinationValue
                mapViewModel.lastGuests = guestsValue
                mapViewModel.lastDates = datesValue
                // This return skips the assignments at the end of the method, so the last values
                // are recorded here as well, and the one-shot fromMaps flag is cleared here too.
                mapViewModel.fromMaps = false
                return
            }

            try {
                JSONObject()
                val selectedRating = filter.ratingVal
                filter.reviewVal
                val selectedPropertyTypes = filter.propertyTypes
                val selectedPopular = filter.popular
                val selectedThemes = filter.hotelThemes
                val selectedFacilities = filter.facilities
                val selectedProviders = filter.providers
                val selectedChains = filter.chains

                if (selectedRating != null) {
                    val stars = StringBuilder()
                    if (selectedRating.star1 == true) {
                        stars.append(1)
                        stars.append("|")
                    }
                    if (selectedRating.star2 == true) {
                        stars.append(2)
                        stars.append("|")
                    }
                    if (selectedRating.star3 == true) {
                        stars.append(3)
                        stars.append("|")
                    }
                    if (selectedRating.star4 == true) {
                        stars.append(4)
                        stars.append("|")
                    }
                    if (selectedRating.star5 == true) {
                        stars.append(5)
                        stars.append("|")
                    }
                    val starIds = try {
                        stars.deleteCharAt(stars.length - 1).toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        stars.toString()
                    }
                }

                if (!selectedPropertyTypes.isNullOrEmpty()) {
                    val typeIds = StringBuilder()
                    for (theme in selectedPropertyTypes) {
                        typeIds.append(theme.id)
                        typeIds.append("|")
                    }
                    if (!selectedPopular.isNullOrEmpty()) {
                        for (theme in selectedPopular) {
                            if (theme.id == 2) {
                                typeIds.append(0)
                                typeIds.append("|")
                            }
                        }
                    }
                    val propertyTypeIds = try {
                        typeIds.deleteCharAt(typeIds.length - 1).toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        typeIds.toString()
                    }
                } else if (!selectedPopular.isNullOrEmpty()) {
                    for (theme in selectedPopular) {
                        theme.id
                    }
                }

                if (!selectedThemes.isNullOrEmpty()) {
                    val themeIds = StringBuilder()
                    for (theme in selectedThemes) {
                        themeIds.append(theme.id)
                        themeIds.append("|")
                    }
                    val hotelThemeIds = try {
                        themeIds.deleteCharAt(themeIds.length - 1).toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        themeIds.toString()
                    }
                }

                if (!selectedFacilities.isNullOrEmpty()) {
                    val facilityIds = StringBuilder()
                    for (theme in selectedFacilities) {
                        facilityIds.append(theme.id)
                        facilityIds.append("|")
                    }
                    val facilityIdText = try {
                        facilityIds.deleteCharAt(facilityIds.length - 1).toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        facilityIds.toString()
                    }
                }

                Timber.d("filterproviders = " + mapViewModel.hotelListResponse?.providers)
                if (!selectedProviders.isNullOrEmpty()) {
                    val providerIndexes = ArrayList<Int>()
                    for (provider in selectedProviders) {
                        val match = mapViewModel.hotelListResponse?.providers
                            ?.firstOrNull { it.name == provider.name }
                        if (match != null) {
                            providerIndexes.add(
                                mapViewModel.hotelListResponse?.providers?.indexOf(match) ?: 0
                            )
                        }
                    }
                }

                if (!selectedChains.isNullOrEmpty()) {
                    val chainIds = StringBuilder()
                    for (theme in selectedChains) {
                        chainIds.append(theme.id)
                        chainIds.append("|")
                    }
                    val chainIdText = try {
                        chainIds.deleteCharAt(chainIds.length - 1).toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        chainIds.toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Coming back from the details screen keeps the current list
            if (!mapViewModel.fromMaps) {
                // Recording that a filter is applied lets a later resume with an empty filter take
                // the branch above and reload the unfiltered list.
                isFilterApplied.value = true
                mapViewModel.page = 0
                mapViewModel.loadHotels()
            } else {
                mapViewModel.fromMaps = false
            }
        } else {
            // Covers the first visit, where nothing has been recorded yet, so the list always
            // loads from the start.
            mapViewModel.page = 0
            mapViewModel.loadHotels()
        }
        // Recorded after the reload decisions, so the next onResume compares against what was
        // shown this time.
        mapViewModel.lastDestination = destinationValue
        mapViewModel.lastGuests = guestsValue
        mapViewModel.lastDates = datesValue
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // indexOf does a linear search by equality and returns -1 for a marker not in markers. The
        // position check below ignores such markers.
        googleMap.setOnInfoWindowClickListener { marker ->
            val position = markers.indexOf(marker)
            if (position >= 0) {
                onResultDetails(results.getOrNull(position), position)
            }
        }
        // Returning false keeps the map's default marker handling, which centres the marker and
        // opens its info window. The card scroll then settles, and onPositionSelected highlights
        // the same marker.
        map?.setOnMarkerClickListener { marker ->
            val position = markers.indexOf(marker)
            if (position >= 0) {
                binding.recycleCards.smoothScrollToPosition(position)
            }
            false
        }
    }

    /**
     * EasyPermissions calls this method again once request code 101 is fully granted, which is why
     * onPermissionsGranted has no body.
     */
    @AfterPermissionGranted(RC_HANDLE_LOCATION_FINE_PERM)
    @SuppressLint("MissingPermission")
    private fun checkLocation() {
        // The helper and the fused client are created together on the first call. This is why the
        // lateinit client is always initialised when it is read below.
        if (locationHelper == null) {
            locationHelper = LocationHelper(this)
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        }

        if (EasyPermissions.hasPermissions(this, *locationPermissions)) {
            // The my-location layer is switched on only after the permission check, since enabling
            // it needs location permission.
            if (map?.isMyLocationEnabled == false) {
                map?.isMyLocationEnabled = true
            }

            val helper = locationHelper
            if (helper != null && helper.isGpsEnabled) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // lastLocation can succeed with null when no fix is cached, and then the
                    // camera stays where it is. Otherwise the camera zooms to level 15 on that
                    // fix.
                    mFusedLocationClient.lastLocation
                        .addOnSuccessListener { location ->
                            if (location != null) {
                                map?.animateCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        LatLng(location.latitude, location.longitude),
                                        15f
                                    )
                                )
                            }
                        }
                        .addOnFailureListener {
                            // A failure restarts the check only when location services or a
                            // permission have gone since; a repeat of the same request would fail
                            // the same way without end.
                            if (!helper.isGpsEnabled || !EasyPermissions.hasPermissions(this, *locationPermissions)) {
                                checkLocation()
                            }
                        }
                }
            } else if (helper != null) {
                // With GPS off, the helper asks the user to turn it on instead of reading a
                // location.
                helper.enableGps(this)
            }
        } else {
            // Shows the rationale string and requests both permissions. The result reaches
            // EasyPermissions through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.localization_permissions),
                RC_HANDLE_LOCATION_FINE_PERM,
                *locationPermissions
            )
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * Permissions denied with "don't ask again" can only be granted from system settings, hence
     * the settings dialog. Any other denial gets the helper's message.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermanentlyDenied(this, perms))
            AppSettingsDialog.Builder(this).build().show()
        else PermissionHelper.showPermissionDenied(this)
    }

    /**
     * Handles the actions flow collected in onCreate, using the same branches as the two LiveData
     * observers.
     */
    private fun handleMapAction(action: MapAction) {
        when (action) {
            MapAction.BACK -> onBackPressed()
            MapAction.FILTER -> {
                SharedData.hotelListResponse = viewModel.hotelListResponse
                startActivity(
                    Intent(this, FilterActivity::class.java)
                )
            }
            MapAction.ON_LOCATION -> checkLocation()
        }
    }

    override fun onDealClicked(s: String, result: ResultModel, createdAt: String) {
        // Only the creation time is logged; the link string and the result are not used.
        Analytics.logDealClicked(createdAt)
    }

    override fun onAdLoaded(data: AdsData) {
    }

    override fun onAdClicked(data: AdsData) {
    }

    override fun onFavouriteClicked(model: ResultModel) {
    }

    /**
     * A null model still produces an event, because toString on a null value yields the text
     * "null". A JSON or tracking failure is caught, so navigation to the details screen always
     * happens.
     */
    override fun onResultDetails(model: ResultModel?, position: Int?) {
        val mapViewModel = viewModel
        try {
            val event = JSONObject()
            event.put("Hotel name", model?.name.toString())
            event.put("Star rating", model?.starRating.toString())
            event.put("Review rating", model?.guestRating.toString())
            event.put("Price", model?.lowestRate.toString())
            mapViewModel.tracker.track("Clicked Map", event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Set before startActivity, so on returning, onResume clears the flag and keeps the
        // current list instead of reloading for the filter.
        viewModel.fromMaps = true
        startActivity(
            Intent(this, HotelDetailsActivity::class.java)
                .putExtra("result", model)
        )
    }

    override fun onListSelected(s: String, s1: ArrayList<*>) {
        Analytics.logListSelected(s, s1)
    }

    override fun onListViewed(s: String, s1: ArrayList<*>) {
        Analytics.logListViewed(s, s1)
    }

    override fun onLinkClicked(s: String, s1: String) {
        Analytics.logLinkClicked(s1)
    }

    override fun onLoadMore() {
        val mapViewModel = viewModel
        // The page is advanced before loading, so loadHotels fetches the next page. onResume sets
        // it back to 0 whenever it reloads.
        mapViewModel.page++
        mapViewModel.loadHotels()
    }

    override fun onFavouriteRemoved(data: FavData) {
    }

    override fun onTextChanged(s: String) {
    }

    override fun onListUpdated(s1: ArrayList<*>) {
    }

    override fun onResultClicked(model: ResultModel, position: Int) {
    }

    override fun onResultSelected(model: ResultModel) {
    }

    override fun onSortSelected(model: SortModel) {
    }

    override fun onTextSelected(s: String) {
    }

    /**
     * Any exception is caught here, including the IllegalArgumentException that
     * unregisterNetworkCallback throws for a callback that is not registered, so a second call
     * does no harm.
     */
    fun releaseResources() {
        try {
            locationHelper?.release()
            active = false
            val callback = networkCallback
            if (callback != null) {
                connectivityManager?.unregisterNetworkCallback(callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result is what makes EasyPermissions call onPermissionsGranted,
        // onPermissionsDenied and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The previous marker is reset first, then the new one is highlighted. For position -1, or a
     * card with no marker, markers[position] throws and is caught, so the old marker is still
     * reset but nothing new is highlighted.
     */
    private fun onPositionSelected(position: Int) {
        try {
            Timber.d("selectedPosition = $position")
            var marker: Marker? = null
            try {
                marker = markers[position]
            } catch (e: Exception) {
                // No marker for this card
            }

            if (selectedMarker != null)
                resetMarker(selectedPosition, selectedMarker!!)

            if (marker != null)
                selectMarker(position, marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the card's lowest rate as the price, or 1 when the result is null or the position is
     * out of range. The camera then zooms to level 15 on the marker before its info window opens.
     */
    fun selectMarker(position: Int, selectedMarker: Marker) {
        selectedPosition = position
        val price = try {
            (results[position]?.lowestRate
                ?: 1)
        } catch (e: Exception) {
            1
        }
        selectedMarker.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                createPriceBitmap(
                    price.toLong(),
                    true
                )
            )
        )
        val newLatLng = LatLng(
            selectedMarker.position.latitude,
            selectedMarker.position.longitude
        )
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(newLatLng, 15f))
        // Stored so that the next onPositionSelected can reset this marker together with
        // selectedPosition.
        this.selectedMarker = selectedMarker
        selectedMarker.showInfoWindow()
    }


    /**
     * Rebuilds the unselected icon from the stored position's price, so the marker keeps the same
     * price after losing its highlight.
     */
    fun resetMarker(position: Int, unselectedMarker: Marker) {
        val price = try {
            (results[position]?.lowestRate
                ?: 1)
        } catch (e: Exception) {
            1
        }
        unselectedMarker.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                createPriceBitmap(
                    price.toLong(),
                    false
                )
            )
        )
        unselectedMarker.hideInfoWindow()
    }


    /**
     * Renders the marker layout off screen. A fresh view is inflated on each call, filled with the
     * currency symbol and value, for example the symbol plus 2500.
     */
    fun createPriceBitmap(value: Long, isSelected: Boolean): Bitmap {
        val view = layoutInflater.inflate(R.layout.custom_marker_layout, null)

        val priceImg = view.findViewById<ImageView>(R.id.price)
        val priceTv = view.findViewById<TextView>(R.id.text)

        val c = Currency.getInstance(currencyCode)
        priceTv.text = "${c.symbol}${value}"

        if (isSelected) priceImg.setImageResource(R.drawable.custom_marker_select)
        else priceImg.setImageResource(R.drawable.custom_marker)

        // Measuring with UNSPECIFIED lets the view take its wrap-content size. Layout must come
        // before draw, or the view would draw at zero size.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return bitmap
    }

    companion object {
        /**
         * The starting selectedPosition. It is only read together with selectedMarker, which
         * starts as null.
         */
        const val DEFAULT_VALUE = 0
        private const val RC_HANDLE_LOCATION_FINE_PERM = 101
    }
}
