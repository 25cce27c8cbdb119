/*
 * Shows a paged, sortable and filterable list of hotels for the session's search inside the
 * dashboard activity. Requests go through HotelListViewModel.getHotels with a sort key, a page
 * index and, once a filter result has been applied, a FilterSearchItem. Results and errors come
 * back as EventBus events, handled on the main thread while the fragment is registered between
 * onResume and onDestroyView. The first response builds HotelListAdapter and later pages are
 * appended; a sort change, filter result or retry resets pageIndex to 0 and clears the list first.
 * The progress bar also stops a second page being requested while one is pending.
 */
package com.app.hotelbooking.phasetwo.hotels

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.HotelListFragmentBinding
import com.app.hotelbooking.helperclass.DatabaseHelper
import com.app.hotelbooking.helperclass.SessionManager
import com.app.hotelbooking.phasetwo.filter.FilterFragment
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.interface_.OnBookHotel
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
import com.app.hotelbooking.phasetwo.util.DateManager
import com.app.hotelbooking.phasetwo.util.Pref
import com.app.hotelbooking.phasetwo.util.Util
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as OnHotelListener for row, sort-chip and favourite clicks, and as OnBookHotel for deal
 * clicks.
 */
class HotelListFragment : Fragment(), OnHotelListener, OnBookHotel {

    /**
     * Kept across onDestroyView, so a view recreated after back navigation returns the same layout
     * with its loaded rows.
     */
    private var binding: HotelListFragmentBinding? = null
    private lateinit var viewModel: HotelListViewModel
    private var sessionManager: SessionManager? = null
    /**
     * Replaced with the hosting activity in onCreateView before any click can use it.
     */
    private var homeActivity: DashboardActivity = DashboardActivity()
    private var hotelAdapter: HotelListAdapter? = null
    private var databaseHelper: DatabaseHelper? = null
    /**
     * Placeholder until setUpFilterAdapter installs the adapter that holds the four sort chips.
     */
    private var filterAdapter: FilterListAdapter = FilterListAdapter()
    /**
     * Last response received; the filter screen reads its price ceiling, themes and facilities
     * from it, so it must be set before the filter button is used.
     */
    private lateinit var responseData: HotelJsonResponse
    /**
     * Assigned only in filterApi at the same time isFilterApplied becomes true, and every read is
     * guarded by that flag.
     */
    private lateinit var filterSearchItem: FilterSearchItem
    private var isFilterApplied: Boolean = false
    /**
     * Zero-based page requested last; the scroll listener increments it and every fresh search
     * sets it back to 0.
     */
    private var pageIndex: Int = 0
    /**
     * Sort key sent with every request; it starts as "popularity" to match the chip that
     * setUpFilterAdapter marks as selected.
     */
    private var currentSelectedFilter: String = "popularity"

    companion object {
        fun newInstance() = HotelListFragment()
    }

    /**
     * Its visibility is also read by the scroll listener as the "page request pending" flag.
     */
    private fun progressBar(show: Boolean) {
        if (show) {
            binding!!.progressBar.visibility = View.VISIBLE
        } else {
            binding!!.progressBar.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated once per fragment instance, so the setup and the first request
        // below are not repeated when the view comes back.
        if (binding != null) return binding!!.root

        binding = DataBindingUtil.inflate(inflater, R.layout.hotel_list_fragment, container, false)
        homeActivity = activity as DashboardActivity
        homeActivity.hideBottomView()
        viewModel = ViewModelProvider(this).get(HotelListViewModel::class.java)
        sessionManager = SessionManager(homeActivity.applicationContext)
        databaseHelper = DatabaseHelper(homeActivity.applicationContext)
        // Resets the price mode and the saved filter state, so each new list starts unfiltered,
        // matching isFilterApplied = false.
        Pref.setPrefInt("price_selection", 0)
        Pref.saveFilterDetails(null)
        Pref.saveFilterSearchItem(null)
        setUpFilterAdapter()
        setUpShimmer()
        // The first request is page 0 with the default sort; the shimmer set up just before stays
        // until a result or error event hides it.
        viewModel.getHotels(sessionManager, currentSelectedFilter, pageIndex)
        updateUi()
        viewModelListener()
        onClickListener()

        if (requireActivity() is DashboardActivity) (requireActivity() as DashboardActivity).addMixPanelData(
            "Hotels List View", JSONObject()
        )
        return binding!!.root
    }

    /**
     * Stores the response, redraws the sort chips, adds the rows, then hides the shimmer.
     * hideShimmer must run after setUpAdapter because it shows the count and chips only when the
     * adapter has rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hotelListDetails(data: HotelJsonResponse) {
        if (isAdded) {
            responseData = data
            filterAdapter.notifyDataSetChanged()
            // Builds the adapter on the first response; every later page, including page 0 after
            // the list has been cleared, goes through addUpdateData.
            setUpAdapter(data.results, data.providers)
            hideShimmer()
            hotelCount(data.totalFilteredResults)
        }
    }

    /**
     * A "no_hotels_found" message after rows are already shown means paging reached the end, so
     * only the loaders are hidden. With no rows it shows the filtered or unfiltered empty state,
     * depending on isFilterApplied. Any other non-empty message leaves the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun responseError(data: ResponseEvent) {
        if (isAdded && data.message.isNotEmpty()) {
            if (data.message == "no_hotels_found") {
                val hotelAdapterCount =
                    hotelAdapter?.getAdapterList()?.size ?: 0
                if (hotelAdapterCount > 0) {
                    hideShimmer()
                } else {
                    // Must come before the empty-state call, since hideShimmer hides both
                    // empty-state containers.
                    hideShimmer()
                    if (isFilterApplied) {
                        showFilterNoItem(true)
                    } else {
                        showNoItem(true)
                    }
                }
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Both branches keep noResultFilterShow hidden; status only toggles noResultContainer.
     */
    private fun showFilterNoItem(status: Boolean) {
        if (status) {
            binding!!.noResultFilterShow.visibility = View.GONE
            binding!!.noResultContainer.visibility = View.VISIBLE
        } else {
            binding!!.noResultFilterShow.visibility = View.GONE
            binding!!.noResultContainer.visibility = View.GONE
        }
    }

    /**
     * The sort and filter bar is shown exactly when the unfiltered empty state is hidden.
     */
    private fun showNoItem(status: Boolean) {
        if (status) {
            binding!!.noResultHotelContainer.visibility = View.VISIBLE
            binding!!.noResultHotelContainer.visibility = View.VISIBLE
            binding!!.bottomFilterContainer.visibility = View.GONE
        } else {
            binding!!.noResultHotelContainer.visibility = View.GONE
            binding!!.noResultHotelContainer.visibility = View.GONE
            binding!!.bottomFilterContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Because the binding outlives the view, the filtered empty state is restored here when the
     * last filtered response was empty. Unregistering stops events from reaching the view while it
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideShimmer()
        if (isFilterApplied) {
            if (responseData.results.isEmpty()) {
                if (binding!!.noResultFilterShow.visibility == View.GONE) showFilterNoItem(true)
            }
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Registration is checked first, because the fragment can resume again without onDestroyView
     * unregistering it in between.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Full-screen placeholder for the first load; the bottom bar and the sort chips stay hidden
     * until hideShimmer.
     */
    private fun setUpShimmer() {
        showLoadingTextEnglish()
        binding!!.shimmerHotelListContainer.visibility = View.VISIBLE
        binding!!.bottomFilterContainer.visibility = View.GONE
        binding!!.recyclerFilter.visibility = View.GONE
        binding!!.shimmerHotelListContainer.startShimmerAnimation()
    }

    private fun showLoadingTextEnglish() {
        binding!!.tvSearchLoading.visibility = View.GONE
    }

    /**
     * Placeholder for reloads after a sort, filter or retry, which also hides the hotel count
     * line.
     */
    private fun showHotelShimmer() {
        binding!!.bottomFilterContainer.visibility = View.GONE
        binding!!.shimmerHotelContainer.visibility = View.VISIBLE
        binding!!.recyclerFilter.visibility = View.GONE
        binding!!.hotelCount.visibility = View.GONE
        binding!!.shimmerHotelContainer.startShimmerAnimation()
    }

    /**
     * Fills the header with the place name, room and adult counts and the stay dates. It stores
     * the number of nights as "selected_days", which hotelCount reads later.
     */
    private fun updateUi() {
        activity?.runOnUiThread {
            try {
                val toolbar = binding!!.toolbar
                toolbar.text = sessionManager?.entityName?.trim()
                binding!!.tvRoom.text =
                    Pref.getPrefIntRoom("guest_count_room").toString()
                binding!!.tvAdult.text =
                    Pref.getPrefIntRoom("guest_count_adult").toString()
                val toolbarStartDate = sessionManager?.toolbarStartDate
                val toolbarEndDate = sessionManager?.toolbarEndDate
                // Preformatted toolbar dates from the session are used when both are present;
                // otherwise the raw start and end dates are reformatted with DateManager.
                if (!toolbarStartDate.isNullOrEmpty() && !toolbarEndDate.isNullOrEmpty()) {
                    binding!!.date.text = "$toolbarStartDate-$toolbarEndDate"
                } else {
                    val startDate =
                        DateManager.getFormattedDate(
                            sessionManager?.startDate!!,
                            "MMM dd",
                            "yyyy-MM-dd"
                        )
                    val endDate =
                        DateManager.getFormattedDate(
                            sessionManager?.endDate!!,
                            "MMM dd",
                            "yyyy-MM-dd"
                        )
                    binding!!.date.text = "$startDate-$endDate"
                }
                // A null start or end date throws here, skipping the selected_days update; the
                // catch below swallows it.
                val days = DateManager.getDaysDifference(
                    sessionManager?.startDate!!,
                    sessionManager?.endDate!!,
                    "yyyy-MM-dd"
                )
                Pref.setPrefInt("selected_days", days.toInt())
            } catch (e: Exception) {
                // Missing session values leave the header unchanged
            }
        }
    }

    private fun onClickListener() {
        // Reuses the back button's handler, so clearing the location logs the same event and pops
        // the screen.
        binding!!.btnClearLocation.setOnClickListener {
            binding?.backButton?.performClick()
        }

        // Opens the filter screen the same way as the filter button.
        binding!!.btnClearFilter.setOnClickListener {
            binding!!.filterContainer.performClick()
        }

        binding!!.showResult.setOnClickListener {
            showFilterNoItem(false)
            showHotelShimmer()
            // A retry from the no-result view starts again from page 0, with the applied filter.
            pageIndex = 0
            if (isFilterApplied)
                viewModel.getHotels(sessionManager, currentSelectedFilter, pageIndex, filterSearchItem)
            else viewModel.getHotels(sessionManager, currentSelectedFilter, pageIndex)
        }

        // A failure in analytics logging is swallowed so that navigation back still happens.
        binding!!.backButton.setOnClickListener {
            try {
                homeActivity.analytics()?.logAnalytics("back_to_home_screen")
            } catch (e: Exception) {

            }
            findNavController().popBackStack()
        }

        binding!!.mapContainer.setOnClickListener {
            findNavController().navigate(R.id.action_hotelDetailsFragment_to_mapFragment)
            homeActivity.analytics()?.logAnalytics("clicked_map")
        }

        // Sends the last response's price ceiling, themes and facilities to the filter screen. The
        // result comes back in onActivityResult with REQUEST_CODE_FILTER.
        binding!!.filterContainer.setOnClickListener {
            val bundle = Bundle()
            val data = FilterMapData()
            data.maxPrice = responseData.highestTotalRate.toString()
            data.hotelThemes = responseData.hotelThemes.toMutableList()
            data.facilities = responseData.facilities.toMutableList()
            bundle.putSerializable("filter_data", data)
            startActivityForResult(
                Intent(
                    activity,
                    FilterFragment::class.java
                ).putExtras(bundle), Navigator.REQUEST_CODE_FILTER
            )
            homeActivity.analytics()?.logAnalytics("clicked_filter")
        }
    }

    /**
     * Picks the count text from "price_selection" and "selected_days". Modes 0 and 1 use the tax
     * strings and mode 2 the no-tax strings; any other value leaves the text unchanged. For
     * example, totalCount 42 with 3 days formats hotel_count_tax with 42 and 3, while 1 day uses
     * hotel_count_tax_one with 42 only.
     */
    private fun hotelCount(totalCount: Int) {
        when (Pref.getPrefInt("price_selection")) {
            0 -> {
                if (Pref.getPrefInt("selected_days") > 1)
                    binding!!.hotelCount.text = String.format(
                        getString(R.string.hotel_count_tax),
                        totalCount,
                        Pref.getPrefInt("selected_days")
                    )
                else
                    binding!!.hotelCount.text =
                        String.format(getString(R.string.hotel_count_tax_one), totalCount)
            }

            1 -> {
                if (Pref.getPrefInt("selected_days") > 1)
                    binding!!.hotelCount.text = String.format(
                        getString(R.string.hotel_count_tax),
                        totalCount,
                        Pref.getPrefInt("selected_days")
                    )
                else
                    binding!!.hotelCount.text =
                        String.format(getString(R.string.hotel_count_tax_one), totalCount)
            }

            2 -> {
                if (Pref.getPrefInt("selected_days") > 1)
                    binding!!.hotelCount.text = String.format(
                        getString(R.string.hotel_count_no_tax),
                        totalCount,
                        Pref.getPrefInt("selected_days")
                    )
                else
                    binding!!.hotelCount.text =
                        String.format(getString(R.string.hotel_count_no_tax_one), totalCount)
            }
        }
    }

    /**
     * Common exit from every loading state: it hides the progress bar, the shimmers and both empty
     * states, then shows the bottom bar.
     */
    private fun hideShimmer() {
        progressBar(false)
        showFilterNoItem(false)
        showNoItem(false)
        binding!!.tvSearchLoading.visibility = View.GONE
        binding!!.shimmerHotelListContainer.stopShimmerAnimation()
        binding!!.shimmerHotelListContainer.visibility = View.GONE
        binding!!.shimmerHotelContainer.stopShimmerAnimation()
        binding!!.shimmerHotelContainer.visibility = View.GONE
        binding!!.bottomFilterContainer.visibility = View.VISIBLE
        // The sort chips and the count show once rows are in.
        val shown = if (hotelAdapter?.getAdapterList().isNullOrEmpty()) View.GONE else View.VISIBLE
        binding!!.hotelCount.visibility = shown
        binding!!.recyclerFilter.visibility = shown
    }

    /**
     * Passes the tapped hotel as a serializable argument to the details destination.
     */
    private fun pageRedirection(it: HotelDetailRM) {
        val bundle = Bundle()
        bundle.putSerializable("hotel_data", it)
        findNavController().navigate(
            R.id.action_hotelListFragment_to_hotelDetailsFragment, bundle
        )
    }

    /**
     * Each chip pairs a label with the sort key that becomes currentSelectedFilter when tapped.
     */
    private fun setUpFilterAdapter() {
        val filterList = ArrayList<FilterHotel>()
        filterList.add(FilterHotel(getString(R.string.recommended), "popularity", true))
        filterList.add(FilterHotel(getString(R.string.cheapest), "minRate"))
        filterList.add(FilterHotel(getString(R.string.closest), "distance"))
        filterList.add(FilterHotel(getString(R.string.deals), "consumerRating"))
        binding!!.recyclerFilter.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        filterAdapter = FilterListAdapter(filterList, this)
        binding!!.recyclerFilter.adapter = filterAdapter
    }

    /**
     * Marks rows whose id matches a saved favourite, checking every favourite against every row,
     * before they reach the adapter.
     */
    private fun setUpAdapter(list: List<Result>, providers: List<Provider>) {
        val savedFavourites = databaseHelper?.getSavedFavourites()
        if (!savedFavourites.isNullOrEmpty())
            for (savedFavourite in savedFavourites)
                for (data in list)
                    if (savedFavourite.id == data.id)
                        data.isSavedFavourite = true
        if (hotelAdapter == null) {
            // The adapter and the scroll listener are attached once, when the first page arrives.
            binding!!.recyclerHotels.setItemViewCacheSize(15)
            binding!!.recyclerHotels.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            hotelAdapter = HotelListAdapter(list.toMutableList(), providers, this, this, homeActivity)
            binding!!.recyclerHotels.adapter = hotelAdapter
            binding!!.scrollView.setOnScrollChangeListener(hotelOnScrollListener)
        } else {
            try {
                // A failure while appending is swallowed, leaving the list as it was.
                hotelAdapter!!.addUpdateData(list)
            } catch (_: Exception) {

            }
        }
    }

    // Requests the next page once the list is scrolled down to its end
    private val hotelOnScrollListener =
        NestedScrollView.OnScrollChangeListener { nestedScrollView: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            val view = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
            if (view != null) {
                // A child 5000 px tall in an 1800 px viewport gives diff 3200, so any scrollY of
                // 3200 or more counts as the bottom.
                val diff: Int = view.measuredHeight - nestedScrollView.measuredHeight
                if (scrollY >= diff) {
                    // Only downward movement at the bottom loads more, and only once the page
                    // asked for has come in (hideShimmer hides the progress bar then). Each such
                    // scroll event advances pageIndex by one.
                    if (scrollY > oldScrollY && binding!!.progressBar.visibility != View.VISIBLE) {
                        pageIndex = pageIndex + 1
                        progressBar(true)
                        // Later pages keep the current sort and, if one is applied, the filter.
                        if (isFilterApplied)
                            viewModel.getHotels(
                                sessionManager,
                                currentSelectedFilter,
                                pageIndex,
                                filterSearchItem
                            )
                        else viewModel.getHotels(sessionManager, currentSelectedFilter, pageIndex)
                    }
                }
            }
        }

    /**
     * Logs the click through both analytics paths, ignoring failures in the second, then opens the
     * details screen.
     */
    override fun onHotelItemClick(result: HotelDetailRM) {
        if (requireActivity() is DashboardActivity) {
            val prop = JSONObject().apply {
                put("Hotel ID", result.id)
            }
            (requireActivity() as DashboardActivity).addMixPanelData(
                "Clicked Hotel",
                prop
            )
        }
        try {
            homeActivity.analytics()?.logAnalytics("clicked_hotel")
        } catch (_: Exception) {

        }
        pageRedirection(result)
    }

    /**
     * Switching sort restarts from page 0 on an emptied list. It unchecks every chip before
     * marking the tapped one, so only one chip stays selected.
     */
    override fun onFilterItemClick(filterHotel: FilterHotel) {
        currentSelectedFilter = filterHotel.filterValue
        pageIndex = 0
        clearHotelList()
        val adapterList = filterAdapter.getAdapterList()
        val changeList = adapterList.filter { it.isClicked }
        for (data in changeList)
            data.isClicked = false
        filterHotel.isClicked = true
        filterAdapter.updateAdapter(filterHotel)
        showHotelShimmer()
        // Keeps an applied filter when only the sort changes.
        if (isFilterApplied)
            viewModel.getHotels(sessionManager, filterHotel.filterValue, pageIndex, filterSearchItem)
        else viewModel.getHotels(sessionManager, filterHotel.filterValue, pageIndex)
    }

    /**
     * The row's isFavAdded state decides whether the favourite is stored or deleted by id; a toast
     * confirms either case.
     */
    override fun onFavouriteAddItemClick(result: FavouriteRM) {
        if (result.isFavAdded) {
            databaseHelper?.insertFavourite(result)
            Util.showToastShort(getString(R.string.added_to_fav))
        } else {
            databaseHelper?.deleteFavourite(result.id)
            Util.showToastShort(getString(R.string.removed_from_fav))
        }
    }

    private fun clearHotelList() {
        hotelAdapter?.clearList()
    }

    /**
     * Records the deal click, then opens the booking link in a custom tab.
     */
    override fun onBookHotelDealClick(bookUri: String, id: String) {
        if (requireActivity() is DashboardActivity) {
            val prop = JSONObject().apply {
                put("Hotel ID", id)
            }
            (requireActivity() as DashboardActivity).addMixPanelData(
                "Clicked View Deal",
                prop
            )
        }
        Util.openCustomTab(homeActivity, bookUri)
        homeActivity.analytics()?.logAnalytics("clicked_hotel_page_view_deal")
    }

    /**
     * Only a successful result for the filter request code is handled; the "filter_data" extra is
     * expected to hold a FilterSearchItem.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == Navigator.REQUEST_CODE_FILTER) {
            val filterValue = data?.getSerializableExtra("filter_data") as FilterSearchItem
            filterApi(filterValue)
        }
    }

    /**
     * Every filter result starts over from page 0 on a cleared list. A reset clears the flag and
     * reloads without a filter; otherwise the item is kept for paging and sort changes.
     */
    private fun filterApi(data: FilterSearchItem) {
        showHotelShimmer()
        pageIndex = 0
        hotelAdapter?.clearList()
        showFilterNoItem(false)
        if (data.isResetClick) {
            isFilterApplied = false
            viewModel.getHotels(sessionManager, currentSelectedFilter, pageIndex)
        } else {
            isFilterApplied = true
            filterSearchItem = data
            viewModel.getHotels(sessionManager, currentSelectedFilter, pageIndex, data)
        }
    }

    private fun viewModelListener() {
    }
}
