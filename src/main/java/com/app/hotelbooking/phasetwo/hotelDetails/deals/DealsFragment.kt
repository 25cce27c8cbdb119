/*
 * Shows a hotel's deals as a vertical list and opens a deal's booking link when the user taps it.
 * newInstance copies the fields it needs from JsonHotelDetails into a serializable DealsResponse
 * and stores it in the arguments. onCreate reads that back into mDeal, and onCreateView must run
 * after it. onCreateView joins providers onto results and hands the list to DealsAdapter, with
 * this fragment as the OnBookHotel listener. Taps come back through onBookHotelDealClick, which
 * records analytics and opens the link through the hosting DashboardActivity.
 */
package com.app.hotelbooking.phasetwo.hotelDetails.deals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.hotelbooking.databinding.FragmentDealsBinding
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.interface_.OnBookHotel
import com.app.hotelbooking.phasetwo.models.hotelDetails.DealsResponse
import com.app.hotelbooking.phasetwo.models.hotelDetails.JsonHotelDetails
import com.app.hotelbooking.phasetwo.models.hotelDetails.Provider
import com.app.hotelbooking.phasetwo.models.hotelDetails.Result
import com.app.hotelbooking.phasetwo.util.Util

import org.json.JSONObject

class DealsFragment : Fragment(), OnBookHotel {

    private lateinit var binding: FragmentDealsBinding
    private lateinit var mDeal: DealsResponse
    /**
     * The hosting activity replaces this in onCreateView. The host must be a DashboardActivity, or
     * the cast there throws ClassCastException.
     */
    private var homeActivity: DashboardActivity = DashboardActivity()

    companion object {
        @JvmStatic
        fun newInstance(data: JsonHotelDetails): DealsFragment {
            val args = Bundle()
            val dealsResponse = DealsResponse(
                data.providers,
                data.results,
                data.features, data.latitude,
                data.longitude, data.featureSummary, data.address, data.reviews, data.id.toString()
            )
            // The key "deals_details" must match the one read in onCreate.
            args.putSerializable("deals_details", dealsResponse)
            val fragment = DealsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If there are no arguments, mDeal stays unset, and reading it in updateUi throws
            // UninitializedPropertyAccessException.
            mDeal = arguments!!.getSerializable("deals_details") as DealsResponse
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDealsBinding.inflate(layoutInflater, container, false)
        homeActivity = activity as DashboardActivity
        updateUi()
        return binding.root
    }

    // Attaches each provider to the deals that reference it by index
    private fun updateUi() {
        // toMutableList copies only the list, so setting providersJoined below changes the same
        // Result objects that mDeal holds.
        val dealsProvider: MutableList<Provider> = mDeal.providers.toMutableList()
        val deals: MutableList<Result> = mDeal.results.toMutableList()
        if (dealsProvider.isNotEmpty()) {
            for ((index, provider) in dealsProvider.withIndex()) {
                // Example: with providers [A, B], a deal whose providerIndex is 1 gets B. A deal
                // whose index matches no provider, such as 5, keeps its previous providersJoined.
                for (deal in deals) {
                    if (index == deal.providerIndex) {
                        deal.providersJoined = provider
                    }
                }
            }
        }
        setDealsAdapter(deals)
    }

    private fun setDealsAdapter(list: MutableList<Result>) {
        binding.recyclerDeals.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The activity is passed as the adapter's context and this fragment as its click listener,
        // so deal taps reach onBookHotelDealClick.
        binding.recyclerDeals.adapter = DealsAdapter(homeActivity, list, this)
    }

    override fun onBookHotelDealClick(bookUri: String, id: String) {
        // The type check guards only the analytics cast; the custom tab below opens either way.
        if (requireActivity() is DashboardActivity) {
            val propsMap = JSONObject()
            propsMap.put("Hotel ID", mDeal.id)
            (requireActivity() as DashboardActivity).addMixPanelData(
                "Clicked View Deal",
                propsMap
            )
        }
        Util.openCustomTab(homeActivity, bookUri)
        // The safe call skips the log when analytics() returns null.
        homeActivity.analytics()?.logAnalytics("clicked_result_page_view_deal")
    }

}
