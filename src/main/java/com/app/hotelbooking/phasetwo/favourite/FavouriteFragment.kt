/*
 * Shows the favourites saved in the local database as a vertical list, or an empty-state layout
 * when there are none. onCreateView inflates the binding and sends two Mixpanel events through the
 * host DashboardActivity. onViewCreated then reads the saved favourites once and builds a
 * FavouriteAdapter, passing this fragment as its listener. Adapter callbacks come back here:
 * tapping the favourite icon removes the hotel from the database and the list, tapping a hotel
 * opens its details screen, and tapping a deal opens its link in a custom tab.
 */
package com.app.hotelbooking.phasetwo.favourite

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R
import com.app.hotelbooking.appconfig.AppController
import com.app.hotelbooking.databinding.FavouriteFragmentBinding
import com.app.hotelbooking.helperclass.DatabaseHelper
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.interface_.OnBookHotel
import com.app.hotelbooking.phasetwo.interface_.OnHotelListener
import com.app.hotelbooking.phasetwo.models.FilterHotel
import com.app.hotelbooking.phasetwo.models.favourite.FavouriteRM
import com.app.hotelbooking.phasetwo.models.hotelDetails.HotelDetailRM
import com.app.hotelbooking.phasetwo.util.Util
import org.json.JSONObject

class FavouriteFragment : Fragment(), OnHotelListener, OnBookHotel {

    companion object {
        @JvmStatic
        fun newInstance() = FavouriteFragment()
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FavouriteFragmentBinding

    /**
     * Starts as an empty adapter and is replaced in onViewCreated only when favourites exist;
     * onFavouriteAddItemClick works on whichever instance is current.
     */
    private var favoriteAdapter: FavouriteAdapter = FavouriteAdapter()
    /**
     * Null until onViewCreated; the safe calls below skip database work while it is null.
     */
    private var databaseHelper: DatabaseHelper? = null
    /**
     * Replaced with the host activity in onViewCreated; the later callbacks use it for the bottom
     * view, analytics and custom tabs.
     */
    private var homeActivity: DashboardActivity = DashboardActivity()


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        /** Inflate the layout for this fragment */
        binding = FavouriteFragmentBinding.inflate(layoutInflater, container, false)

        /**Add Mixpanel event data */
        if (requireActivity() is DashboardActivity) {
            // The same empty property object is sent with both events.
            val jsonProperties = JSONObject()
            (requireActivity() as DashboardActivity).addMixPanelData(
                    "Clicked Tab Favourite",
                    jsonProperties
            )
            (requireActivity() as DashboardActivity).addMixPanelData(
                "Favourite View",
                jsonProperties
            )

        }
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This cast throws ClassCastException if the host is not a DashboardActivity, whereas
        // onCreateView checks the type first.
        homeActivity = activity as DashboardActivity
        homeActivity.showBottomView()
        databaseHelper = DatabaseHelper(AppController.getInstance().applicationContext)

        // Analytics failures are caught so they cannot stop the favourites from loading.
        try {
            homeActivity.analytics()?.logAnalytics("clicked_favourites")
        } catch (_: Exception) {
            // Ignore
        }

        // For getting favorites from favorite db
        val favHotelsList: MutableList<FavouriteRM> = ArrayList()
        // Copies the saved favourites into a mutable list for the adapter; if the helper is null
        // the list stays empty.
        this.databaseHelper?.let { favHotelsList.addAll(it.savedFavourites) }

        // With zero saved favourites only the empty-state layout shows; with one or more the list
        // shows.
        if (favHotelsList.size > 0) {

            binding.recyclerFav.visibility = View.VISIBLE
            binding.layoutEmptyFavourites.layoutEmptyFavourites.visibility = View.GONE


            binding.recyclerFav.layoutManager =
                LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)

            // This fragment is passed for both listener arguments, so every click in a row is
            // routed back to the overrides below.
            favoriteAdapter = FavouriteAdapter(
                homeActivity,
                favHotelsList,
                this,
                this
            )

            binding.recyclerFav.adapter = favoriteAdapter

        } else {

            binding.recyclerFav.visibility = View.GONE
            binding.layoutEmptyFavourites.layoutEmptyFavourites.visibility = View.VISIBLE
        }
    }

    /*This interface used when user tapped/clicked favourites icon in favourite cell */
    @SuppressLint("NotifyDataSetChanged")
    override fun onFavouriteAddItemClick(result: FavouriteRM) {

        // The stored favourite is deleted by id before the adapter row is removed, so the database
        // and the list change together.
        this.databaseHelper?.deleteFavourite(result.id)

        favoriteAdapter.deleteItem(result)

        // Removing the last favourite switches the screen to the same empty state shown on load
        // when there are none.
        if (favoriteAdapter.adapterList.size == 0) {
            binding.recyclerFav.visibility = View.GONE
            binding.layoutEmptyFavourites.layoutEmptyFavourites.visibility = View.VISIBLE
        }
    }

    override fun onHotelItemClick(result: HotelDetailRM) {
        pageRedirection(result)
    }

    override fun onBookHotelDealClick(bookUri: String, id: String) {
        /* Mixpanel events */
        if (requireActivity() is DashboardActivity) {
            val jsonProperties = JSONObject()
            jsonProperties.put("Hotel ID", id)
            (requireActivity() as DashboardActivity).addMixPanelData(
                "Clicked View Deal",
                jsonProperties
            )

        }
        // Opens the deal link through the host activity rather than through the navigation graph.
        Util.openCustomTab(homeActivity, bookUri)
    }


    private fun pageRedirection(hotel: HotelDetailRM) {
        val bundle = Bundle()
        // The hotel is passed to the details destination under the key hotel_data, so
        // HotelDetailRM must stay Serializable for this call to work.
        bundle.putSerializable("hotel_data", hotel)
        val navController = findNavController()
        navController.navigate(R.id.action_favFragment_to_hotelDetailsFragment, bundle)
    }

    /**
     * Filter clicks have no effect on this screen; the override exists to satisfy an implemented
     * interface.
     */
    override fun onFilterItemClick(filterHotel: FilterHotel) {
    }



}
