/*
 * Shows hotels as price markers on a Google map and as a horizontal card list, loading results
 * page by page through HotelListViewModel. Requests go out through the view model, and results
 * come back as EventBus events on the main thread. hotelListDetails appends each page to the
 * adapter and plots its markers, while responseError handles empty or failed pages. The map
 * arrives asynchronously in onMapReady, so markers are drawn by whichever of hotelListDetails or
 * onMapReady runs second. The shared fields pageIndex, isLoading, isFilterApplied and
 * filterSearchItem decide which page and which query the next request uses, and a result from the
 * filter screen resets paging and clears both list and map.
 */
package com.app.hotelbooking.phasetwo.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.hotelbooking.R
import com.app.hotelbooking.appconfig.AppController
import com.app.hotelbooking.databinding.FragmentMapBinding
import com.app.hotelbooking.helperclass.SessionManager
import com.app.hotelbooking.phasetwo.filter.FilterFragment
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.hotels.HotelListViewModel
import com.app.hotelbooking.phasetwo.interface_.OnHotelListener
import com.app.hotelbooking.phasetwo.models.FilterHotel
import com.app.hotelbooking.phasetwo.models.HotelJsonResponse
import com.app.hotelbooking.phasetwo.models.ResponseEvent
import com.app.hotelbooking.phasetwo.models.Result
import com.app.hotelbooking.phasetwo.models.favourite.FavouriteRM
import com.app.hotelbooking.phasetwo.models.filter.FilterMapData
import com.app.hotelbooking.phasetwo.models.filter.FilterSearchItem
import com.app.hotelbooking.phasetwo.models.hotelDetails.HotelDetailRM
import com.app.hotelbooking.phasetwo.models.hotelDetails.Provider
import com.app.hotelbooking.phasetwo.navigator.Navigator
import com.app.hotelbooking.phasetwo.util.Pref
import com.app.hotelbooking.phasetwo.util.Util
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import com.tbruyelle.rxpermissions.RxPermissions

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rx.functions.Action1

/**
 * Implements OnMapReadyCallback to receive the map from getMapAsync, and OnHotelListener because
 * it passes itself to HotelDetailsAdapter to receive card clicks.
 */
class MapFragment : Fragment(), OnMapReadyCallback, OnHotelListener {

    companion object {
        @JvmStatic
        fun newInstance() {
        }
    }

    /**
     * Set in onCreateView and dereferenced with !! by every helper, so those helpers may run only
     * while a view exists.
     */
    private var binding: FragmentMapBinding? = null
    /**
     * Null if containerMap does not hold a SupportMapFragment; then getMapAsync is never called
     * and onMapReady never runs.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Set in onMapReady and reset in onDestroyView; it decides whether hotelListDetails can draw
     * markers at once.
     */
    private var isMapReady = false
    private var hotelAdapter: HotelDetailsAdapter? = null
    /**
     * Zero-based page of the most recent request; the scroll listener increments it, and filterApi
     * and onDestroyView reset it to 0.
     */
    private var pageIndex = 0
    /**
     * True from a paging request until the next hotelListDetails event, so further scrolling
     * cannot fire a second request for the same page.
     */
    private var isLoading = false
    /**
     * Assigned only in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mMap: GoogleMap
    /**
     * Chooses which getHotels overload the paging requests use.
     */
    private var isFilterApplied = false
    /**
     * Last page response; the filter button reads it, so at least one hotelListDetails event must
     * have arrived before that tap.
     */
    private lateinit var responseData: HotelJsonResponse
    /**
     * Read only while isFilterApplied is true, so it needs no value in the unfiltered case.
     */
    private lateinit var filterSearchItem: FilterSearchItem

    private lateinit var viewModel: HotelListViewModel
    /**
     * Replaced in onCreateView by the real hosting activity.
     */
    private var homeActivity: DashboardActivity = DashboardActivity()
    private lateinit var sessionManager: SessionManager
    /**
     * Rebuilt in setAdapter whenever a new adapter is created; the scroll listener reads its
     * positions.
     */
    private var mLayoutManager: LinearLayoutManager =
        LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment system attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false)

        // The cast requires a DashboardActivity host and throws ClassCastException for any other
        // activity.
        homeActivity = activity as DashboardActivity
        homeActivity.hideBottomView()

        viewModel = ViewModelProvider(this).get(HotelListViewModel::class.java)
        sessionManager = SessionManager(homeActivity.applicationContext)

        // Starts filtered only when both saved filter objects exist; if either is missing, the
        // first page is requested unfiltered.
        val filterDetails = Pref.getFilterDetails()
        val filterSearchDetails = Pref.getFilterSearchDetails()
        if (filterDetails != null && filterSearchDetails != null) {
            filterSearchItem = filterSearchDetails
            isFilterApplied = true
            viewModel.getHotels(sessionManager, "popularity", pageIndex, filterSearchItem)
        } else {
            isFilterApplied = false
            viewModel.getHotels(sessionManager, "popularity", pageIndex)
        }

        // The shimmer stays until the first results or an error arrive; setUpMap then starts the
        // asynchronous map load.
        showMapShimmer()
        setUpMap()
        clickEvents()

        //MixPanel details
        if (requireActivity() is DashboardActivity) {
            // Sends the "Map View" event with an empty property set.
            val eventProperties = JSONObject()
            (requireActivity() as DashboardActivity)
                .addMixPanelData("Map View", eventProperties)
        }
        return binding!!.root
    }

    /**
     * Hides buttonContainer and the location button while the shimmer placeholder runs;
     * hideShimmer reverses each step.
     */
    private fun showMapShimmer() {

        binding!!.buttonContainer.visibility = View.INVISIBLE
        binding!!.shimmerHotelMapContainer.visibility = View.VISIBLE

        binding!!.shimmerHotelMapContainer.startShimmerAnimation()
        binding!!.location.visibility = View.INVISIBLE

    }

    private fun hideShimmer() {

        binding!!.shimmerHotelMapContainer.stopShimmerAnimation()
        binding!!.shimmerHotelMapContainer.visibility = View.INVISIBLE

        binding!!.buttonContainer.visibility = View.VISIBLE
        binding!!.location.visibility = View.VISIBLE
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread; the isAdded check drops events that reach a
     * detached fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hotelListDetails(data: HotelJsonResponse) {

        if (isAdded) {
            progressBar(false)
            // Clearing the flag lets the next scroll to the end request the following page.
            isLoading = false
            responseData = data

            //Hide shimmer visibility
            hideShimmer()

            // The first page builds the adapter, and later pages are appended to it.
            setAdapter(data.results, data.providers)

            //setup map pointers; results that come before the map is ready get theirs in onMapReady
            if (isMapReady) setupMapPointers(data.results)
        }
    }

    /**
     * An empty message is ignored, and any message other than "no_hotels_found" pops back without
     * a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun responseError(data: ResponseEvent) {
        if (isAdded) {
            if (data.message.isNotEmpty()) {
                if (data.message == "no_hotels_found") {
                    if (hotelAdapter != null) {
                        // If cards are already listed, "no_hotels_found" means paging has run past
                        // the last page, so the list is kept. isLoading stays true on this path,
                        // so scrolling makes no further requests.
                        val totalItems = hotelAdapter!!.getAdapterList().size

                        if (totalItems > 0) {

                            //Hide shimmer visibility
                            hideShimmer()
                            progressBar(false)
                        } else {
                            Util.showToastLong(getString(R.string.no_hotels_found))

                            //back screen
                            findNavController().popBackStack()
                        }
                    } else {
                        Util.showToastLong(getString(R.string.no_hotels_found))

                        //back screen
                        findNavController().popBackStack()
                    }
                } else
                //back screen
                    findNavController().popBackStack()
            }
        }
    }

    /**
     * latitude and longitude end up holding the last result's position, so the camera centres on
     * the last hotel at zoom 10. For an empty list they stay 0.0, and the camera moves to 0,0.
     */
    private fun setupMapPointers(results: List<Result>) {
        var latitude = 0.0
        var longitude = 0.0
        results.forEach {
            latitude = it.latitude
            longitude = it.longitude
            val markerOption = MarkerOptions()
            markerOption.position(LatLng(latitude, longitude))
            // Requires onMapReady to have run, because mMap is lateinit and is only assigned
            // there; hotelListDetails waits for it.
            val marker = mMap.addMarker(markerOption)
            // The tag keeps the Result so a marker can be mapped back to its hotel.
            marker.tag = it
            marker.title = it.name
            marker.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    createStoreMarker(
                        it.lowestRate
                    )
                )
            )
        }

        // Any exception from the camera move is swallowed.
        try {
            mMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        latitude,
                        longitude
                    ), 10f
                )
            )
        } catch (e: Exception) {
        }
        // Each call replaces the previous listener. Returning false also keeps the map's default
        // marker-click handling.
        mMap.setOnMarkerClickListener { marker ->
            try {
                marker.showInfoWindow()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }

        mMap.setOnInfoWindowClickListener { marker ->
            val place = marker.tag as Result?
        }
    }

    /**
     * Renders the price layout to a bitmap. It inflates the layout with no parent, fills in the
     * currency symbol and the price, and measures with UNSPECIFIED so the view takes its natural
     * size. It then lays out and draws into an ARGB_8888 bitmap of exactly that size. Without the
     * measure, the width would be 0 and createBitmap would throw.
     */
    private fun createStoreMarker(price: Int): Bitmap {
        val view: View = layoutInflater.inflate(R.layout.marker_store_price, null)
        val symbol = view.findViewById<TextView>(R.id.symbol)!!
        val textView = view.findViewById<TextView>(R.id.price)!!
        symbol.text = Util.getCurrencySymbol()
        textView.text = price.toString()
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Unregistering stops events reaching a fragment without a view; onResume registers again. A
     * null adapter makes setAdapter build a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        hotelAdapter = null
        // The next view starts again from page 0 with a fresh adapter, and waits for its own map.
        pageIndex = 0
        isMapReady = false
    }

    private fun clickEvents() {
        binding!!.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Packs the highest total rate, themes and facilities under "filter_data" and starts
        // FilterFragment as an activity. Its result returns to onActivityResult under
        // REQUEST_CODE_FILTER.
        binding!!.filterContainer.setOnClickListener {
            val bundle = Bundle()
            val data = FilterMapData()
            data.maxPrice = responseData.highestTotalRate.toString()
            // toMutableList gives the filter screen its own lists rather than the response's.
            data.hotelThemes = responseData.hotelThemes.toMutableList()
            data.facilities = responseData.facilities.toMutableList()
            bundle.putSerializable("filter_data", data)
            val intent = Intent(activity, FilterFragment::class.java)
                .putExtras(bundle)
            startActivityForResult(intent, Navigator.REQUEST_CODE_FILTER)

            // The safe call skips logging when analytics() returns null.
            homeActivity.analytics()?.logAnalytics("clicked_filter_map")
        }

        binding!!.location.setOnClickListener {

            // Requests both location permissions; the callback's flag is true only when they were
            // granted.
            val rxPermission = RxPermissions.getInstance(activity)
            rxPermission
                .request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .subscribe(object : Action1<Boolean> {
                    override fun call(granted: Boolean) {
                        if (granted) {

                            val fineLocationPermission = ActivityCompat.checkSelfPermission(
                                AppController.getInstance(),
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                            if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.checkSelfPermission(
                                    AppController.getInstance(),
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            }

                            // Needs both the location permission and an initialized mMap.
                            mMap.isMyLocationEnabled = true

                            //current location
                            try {
                                // myLocation can be null before the map has a fix; the resulting
                                // exception is printed and the camera stays where it was.
                                mMap.moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        LatLng(
                                            mMap.myLocation.latitude,
                                            mMap.myLocation.longitude
                                        ),
                                        12f
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        }
    }

    private fun setUpMap() {
        // Without an activity, the map is never requested.
        if (activity == null) return
        mapFragment = childFragmentManager.findFragmentById(R.id.containerMap) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    /**
     * The item view cache of 15 keeps up to 15 off-screen cards ready. The first call creates the
     * layout manager and an adapter over a mutable copy of the results. Later calls append the
     * results and scroll to the last fully visible card.
     */
    private fun setAdapter(results: List<Result>, providers: List<Provider>) {
        binding!!.recyclerHotelDetails.setItemViewCacheSize(15)
        if (hotelAdapter == null) {
            mLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding!!.recyclerHotelDetails.layoutManager = mLayoutManager
            hotelAdapter = HotelDetailsAdapter(homeActivity, results.toMutableList(), this)
            binding!!.recyclerHotelDetails.adapter = hotelAdapter
        } else {
            hotelAdapter?.addUpdateData(results)

            //handle last item visibility
            val lastVisiblePosition =
                mLayoutManager.findLastCompletelyVisibleItemPosition()
            binding!!.recyclerHotelDetails.scrollToPosition(lastVisiblePosition)
        }

        binding!!.recyclerHotelDetails.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // dx is positive when scrolling towards the end of the horizontal list
                val scrollingDownwards = dx > 0
                if (scrollingDownwards) {
                    val visibleItemCount = mLayoutManager.childCount
                    val totalItemCount = mLayoutManager.itemCount
                    val lastVisibleItemPosition: Int =
                        mLayoutManager.findLastCompletelyVisibleItemPosition()

                    Log.d("onScrolled", lastVisibleItemPosition.toString())

                    if (!isLoading) {
                        // Requests the next page when visible cards plus the last fully visible
                        // index reach the total, for example 3 + 7 >= 10. That index is -1 when no
                        // card is fully visible.
                        if (visibleItemCount + lastVisibleItemPosition >= totalItemCount) {
                            // The page is incremented before the request and isLoading is set
                            // after it, both on the main thread, so no response event can run
                            // between them.
                            pageIndex += 1

                            progressBar(true)
                            if (isFilterApplied) {
                                viewModel.getHotels(
                                    sessionManager,
                                    "popularity",
                                    pageIndex,
                                    filterSearchItem
                                )
                            } else {
                                viewModel.getHotels(sessionManager, "popularity", pageIndex)
                            }

                            isLoading = true

                            //handle last item visibility
                            binding!!.recyclerHotelDetails
                                .scrollToPosition(lastVisibleItemPosition)
                        }
                    }
                }
            }
        })
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    private fun progressBar(show: Boolean) {
        if (show) binding!!.progressBar.visibility = View.VISIBLE
        else binding!!.progressBar.visibility = View.GONE
    }

    /**
     * isMapReady is set before the null check, and mMap is assigned only for a non-null map.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        isMapReady = true
        if (googleMap != null) {
            mMap = googleMap
            // Turns off the zoom buttons, compass, my-location button and toolbar, and keeps the
            // zoom and rotate gestures.
            mMap.uiSettings.isZoomControlsEnabled = false
            mMap.uiSettings.isZoomGesturesEnabled = true
            mMap.uiSettings.isCompassEnabled = false
            mMap.uiSettings.isMyLocationButtonEnabled = false
            mMap.uiSettings.isRotateGesturesEnabled = true
            mMap.uiSettings.isMapToolbarEnabled = false
            mMap.isTrafficEnabled = false
            // Hotels listed before the map was ready get their markers now.
            hotelAdapter?.let { setupMapPointers(it.getAdapterList()) }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // A null mapFragment makes !! throw; the exception is printed and resume continues.
            mapFragment!!.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The check is needed because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Opens hotel details with the clicked hotel under "hotel_data".
     */
    override fun onHotelItemClick(result: HotelDetailRM) {
        pageRedirection(result)
    }

    private fun pageRedirection(hotel: HotelDetailRM) {
        val bundle = Bundle()
        bundle.putSerializable("hotel_data", hotel)
        findNavController().navigate(R.id.action_hotelListFragment_to_hotelDetailsFragment, bundle)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results of the filter request are handled. The cast is to a non-null type, so a
        // null intent or missing extra throws.
        if (resultCode == Activity.RESULT_OK && requestCode == Navigator.REQUEST_CODE_FILTER) {
            val filterData = data?.getSerializableExtra("filter_data") as FilterSearchItem
            filterApi(filterData)
        }
    }

    /**
     * Reset starts again unfiltered from page 0. Otherwise the new criteria are stored in
     * filterSearchItem so later pages use them. mMap.clear needs onMapReady to have run.
     */
    private fun filterApi(data: FilterSearchItem) {
        showMapShimmer()

        // Restarts paging and clears the list and the markers so the new query's results replace
        // the old ones instead of being appended.
        pageIndex = 0

        hotelAdapter?.clearList()
        mMap.clear()
        if (data.isResetClick) {
            isFilterApplied = false
            viewModel.getHotels(sessionManager, "popularity", pageIndex)
        } else {
            isFilterApplied = true
            filterSearchItem = data
            viewModel.getHotels(sessionManager, "popularity", pageIndex, data)
        }
    }

    /**
     * This screen ignores filter-item clicks from the adapter.
     */
    override fun onFilterItemClick(filterHotel: FilterHotel) {
        //Do nothing
    }

    /**
     * This screen ignores favourite clicks from the adapter.
     */
    override fun onFavouriteAddItemClick(result: FavouriteRM) {
        //Do nothing
    }
}
