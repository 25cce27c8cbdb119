/*
 * Shows one hotel's details: its address, up to three deals, a rating section, check-in and
 * check-out policy, an amenity grid and a map marker. newInstance packs the hotel into a
 * serialized DealsResponse, and onCreate unpacks it into mDeal and lat/lon. onViewCreated then
 * fills the views, wires the clicks and requests the map, in that order. facilityOriginalList is
 * shared: updateUi fills it through setUpFeatureAdapter, and the amenity dialog later shows it in
 * full. Deal clicks come back through OnBookHotel, and onMapReady places the marker once the map
 * loads.
 */
package com.app.hotelbooking.phasetwo.hotelDetails.details

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.CustomAlertViewBinding
import com.app.hotelbooking.databinding.FragmentDetailsBinding
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.hotelDetails.deals.DealsAdapter
import com.app.hotelbooking.phasetwo.hotelDetails.rating.RatingFragment
import com.app.hotelbooking.phasetwo.interface_.OnBookHotel
import com.app.hotelbooking.phasetwo.models.PageSelection
import com.app.hotelbooking.phasetwo.models.facility.JsonFacility
import com.app.hotelbooking.phasetwo.models.hotelDetails.DealsResponse
import com.app.hotelbooking.phasetwo.models.hotelDetails.JsonHotelDetails
import com.app.hotelbooking.phasetwo.models.hotelDetails.Result
import com.app.hotelbooking.phasetwo.util.Util
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.Locale

/**
 * Acts as its own deal-click listener for DealsAdapter and its own map callback for
 * SupportMapFragment.
 */
class DetailsFragment : Fragment(), OnBookHotel, OnMapReadyCallback {

    private lateinit var binding: FragmentDetailsBinding
    /**
     * Assigned in onCreate only when arguments exist; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDeal: DealsResponse
    /**
     * Assigned only inside onMapReady.
     */
    private lateinit var mMap: GoogleMap
    private var mapFragment: SupportMapFragment? = null
    /**
     * Starts at 0.0 and is replaced by the hotel's coordinates in onCreate; the directions link
     * and the map marker both read it.
     */
    private var lat: Double? = 0.0
    private var lon: Double? = 0.0

    companion object {
        @JvmStatic
        fun newInstance(data: JsonHotelDetails) =
            DetailsFragment().apply {
                arguments = Bundle().apply {
                    // Stores the hotel under the "deals_details" key, which onCreate reads back;
                    // the id is converted to a String here.
                    putSerializable("deals_details", DealsResponse(data.providers,data.results, data.features, data.latitude, data.longitude,data.featureSummary,data.address,data.reviews,data.id.toString()))
                }
            }
    }

    private var homeActivity: DashboardActivity = DashboardActivity()
    /**
     * Holds the full amenity list; setUpFeatureAdapter replaces the reference and
     * showAmenityDialog reads it.
     */
    var facilityOriginalList: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mDeal = it.getSerializable("deals_details") as DealsResponse
            lat = mDeal.latitude
            lon = mDeal.longitude
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host is not a DashboardActivity.
        homeActivity = activity as DashboardActivity
        updateUi()
        onClickEvents()
        setUpMap()
    }

    private fun setUpMap() {
        if (activity != null) {
            mapFragment =
                childFragmentManager.findFragmentById(R.id.containerMap) as? SupportMapFragment
            if (mapFragment != null) {
                mapFragment!!.getMapAsync(this)
            }
        }
    }

    private fun setFacilityAdapter() {
        val typesData = object : TypeToken<List<JsonFacility>>() {}.type
        val facilities =
            Gson().fromJson<List<JsonFacility>>(Util.getAssetFacilityJsonData(), typesData)
        var filteredList: List<JsonFacility> = ArrayList()
        if (mDeal.features.isNotEmpty()){
            filteredList = facilities.filter { model ->
                mDeal.features.contains(model.id) }
        }
    }

    private fun onClickEvents() {
        binding.showAllAmenity.setOnClickListener {
            showAmenityDialog()
        }

        binding.seeMoreDeals.setOnClickListener {
            // Posts PageSelection(true) on the default EventBus; whatever subscribes decides what
            // page to show.
            EventBus.getDefault().post(PageSelection(true))
        }

        binding.txtGetDirections.setOnClickListener {
            // Any failure is swallowed, for example when no app handles the view intent, so the
            // click does nothing.
            try {
                val uri = String.format(
                    Locale.ENGLISH,
                    "https://maps.google.com/maps?q=" + lat.toString() + "," + lon.toString()
                )
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(intent)
            } catch (e: Exception) {

            }
        }
        binding.address.setOnClickListener {
            // Tapping the address reuses the directions handler.
            binding.txtGetDirections.performClick()
        }
    }

    private fun showAmenityDialog() {
        try {
            // The dialog is null when the fragment is detached; the !! on the next use then
            // throws, and the outer catch handles it.
            val dialog: Dialog? = activity?.let { Dialog(it, R.style.CustomDialogTheme) }
            val binding = CustomAlertViewBinding.inflate(
                LayoutInflater.from(activity), null, false
            )
            dialog!!.setContentView(binding.root)
            try {
                // The inner catch lets the dialog still show even if setting the transparent
                // window background fails.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch (ex: Exception) {
            }
            binding.btmClose.setOnClickListener {
                dialog.dismiss()
            }

            // The dialog lists every amenity in two columns, unlike the inline grid, which is
            // capped at eight.
            binding.recyclerFacility.layoutManager = GridLayoutManager(
                 activity,2, GridLayoutManager.VERTICAL, false
            )
            binding.recyclerFacility.adapter =
                FacilityAdapter(facilityOriginalList)

            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateUi() {
        try {
            binding.address.text = mDeal.address
        }catch (e: Exception){}
        val providers = mDeal.providers
        var results = mDeal.results
        // Keeps at most the first three deals; for five results only indices 0 to 2 remain, as a
        // subList view of the original list.
        if (results.size > 3) {
            results = results.subList(0, 3)
        }
        // Attaches each provider to every kept deal whose providerIndex equals that provider's
        // position. For providers [A, B], a deal with providerIndex 1 gets B, and a deal whose
        // index is out of range stays unjoined.
        providers.forEachIndexed { index, provider ->
            results.forEach {
                if (index == it.providerIndex)
                    it.providersJoined = provider
            }
        }
        setDealsAdapter(results)

        // Uses the activity's fragment manager rather than childFragmentManager, so
        // R.id.rating_fragment is looked up at activity level.
        val manager = requireActivity().supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.rating_fragment,RatingFragment.newInstance(mDeal.reviews))
        transaction.commit()

        if (mDeal.featureSummary.isNotEmpty()){
            // Names match ignoring case, and firstOrNull takes the first entry when a name
            // repeats.
            val checkIn = mDeal.featureSummary.firstOrNull { d ->
                d.name.equals("Check-in", true)
            }
            val checkOut = mDeal.featureSummary.firstOrNull { d ->
                d.name.equals("Check-out", true)
            }
            val featureGeneral = mDeal.featureSummary.firstOrNull { d ->
                d.name.equals("General", true)
            }

            val featureActivities = mDeal.featureSummary.firstOrNull { d ->
                d.name.equals("Activities", true)
            }

            val featureServices = mDeal.featureSummary.firstOrNull { d ->
                d.name.equals("Services", true)
            }

            // Hides the whole policy block only when both entries are missing. Otherwise each line
            // is hidden on its own when its entry is missing or its description is empty.
            if (checkIn == null && checkOut == null){
                binding.layoutPolicy.visibility = View.GONE
            }else{
                binding.layoutPolicy.visibility = View.VISIBLE

                if (checkIn != null && checkIn.description.isNotEmpty()){
                    binding.txtCheckIn.text = checkIn.description
                }else{
                    binding.txtCheckIn.visibility = View.GONE
                }

                if (checkOut != null && checkOut.description.isNotEmpty()){
                    binding.txtCheckOut.text = checkOut.description
                }else{
                    binding.txtCheckOut.visibility = View.GONE
                }
            }

            // Concatenates the General, Activities and Services descriptions in that order, each
            // split on commas and trimmed. For example, "Pool, Spa ,Gym" gives Pool, Spa and Gym,
            // and a trailing comma adds an empty string entry.
            val features = ArrayList<String>()
            if (featureGeneral != null && featureGeneral.description.isNotEmpty()){
                val array = featureGeneral.description.split(",").map { it.trim() }
                features.addAll(array)

            }
            if (featureActivities != null && featureActivities.description.isNotEmpty()){
                val array = featureActivities.description.split(",").map { it.trim() }
                features.addAll(array)
            }

            if (featureServices != null && featureServices.description.isNotEmpty()){
                val array = featureServices.description.split(",").map { it.trim() }
                features.addAll(array)
            }
            setUpFeatureAdapter(features)


        }else{
            // With no feature summary, the policy block is hidden and the amenity grid gets no
            // adapter.
            binding.layoutPolicy.visibility = View.GONE
        }
    }

    private fun setUpFeatureAdapter(strings: MutableList<String>) {
        // Clears the old list first and then swaps in the new reference, so the incoming list
        // itself is not emptied.
        facilityOriginalList.clear()
        facilityOriginalList = strings
        // Shows the see-all button only when there is at least one amenity, with the
        // see_more_deals string as its label. The button is never hidden here, so otherwise its
        // visibility comes from the layout.
        if (strings.size > 0){
            binding.showAllAmenity.visibility = View.VISIBLE
            binding.showAllAmenity.text = getString(R.string.see_more_deals)
        }
        binding.recyclerFacility.layoutManager = GridLayoutManager(
            activity,2, GridLayoutManager.VERTICAL, false
        )
        // Caps the inline grid at eight items; with twelve amenities the first eight show here,
        // and all twelve show in the dialog.
        if (strings.size > 8) {
            binding.recyclerFacility.adapter =
                FacilityAdapter(strings.subList(0, 8))
        } else {
            binding.recyclerFacility.adapter = FacilityAdapter(strings)
        }
    }

    private fun setDealsAdapter(results: List<Result>) {
        binding.recyclerDeals.layoutManager = LinearLayoutManager(
            activity, RecyclerView.VERTICAL, false
        )
        // Passes this fragment as the OnBookHotel listener, so deal taps arrive at
        // onBookHotelDealClick.
        binding.recyclerDeals.adapter = DealsAdapter(homeActivity, results, this)
    }

    override fun onBookHotelDealClick(bookUri: String, hotelId: String) {
        // Logs "Clicked View Deal" with mDeal.id, the String built in newInstance, rather than the
        // hotelId parameter.
        if (requireActivity() is DashboardActivity) {
            val mixpanelPropsJSON = JSONObject()
            mixpanelPropsJSON.put("Hotel ID", mDeal.id)
            (requireActivity() as DashboardActivity).addMixPanelData(
                "Clicked View Deal",
                mixpanelPropsJSON
            )
        }
        // Opens the booking link in a custom tab through the activity, then logs the analytics
        // event.
        Util.openCustomTab(homeActivity, bookUri)
        homeActivity.analytics()?.logAnalytics("clicked_result_page_view_deal")
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // Applies map settings only for a non-null map: gesture zoom and rotation on, no zoom
        // buttons, compass or toolbar, and traffic off.
        googleMap?.let {
            mMap = it
            mMap.uiSettings.isZoomControlsEnabled = false
            mMap.uiSettings.isZoomGesturesEnabled = true
            mMap.uiSettings.isCompassEnabled = false
            mMap.uiSettings.isMyLocationButtonEnabled = true
            mMap.uiSettings.isRotateGesturesEnabled = true
            mMap.uiSettings.isMapToolbarEnabled = false
            mMap.isTrafficEnabled = false
        }

        // A coordinate is built only when both lat and lon are non-null.
        val latLng = if (lon != null && lat != null) {
            LatLng(lat!!, lon!!)
        }else{
            null
        }

        mMap.addMarker(
            latLng?.let {
                MarkerOptions()
                    .position(it) // Set the position for the marker
                    .title("Hotel") // Set the title for the marker
            }
        )
        // Centers the camera on the hotel at zoom level 16 only when a coordinate exists.
        latLng?.let {
            val location =
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        latLng.latitude,
                        latLng.longitude
                    ), 16F
                )
            mMap.moveCamera(location)
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the map fragment; if mapFragment is null, the !! throws and the
        // exception is only printed.
        try {
            mapFragment!!.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Forwards the pause the same way, with the same handling when mapFragment is null.
            mapFragment!!.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
