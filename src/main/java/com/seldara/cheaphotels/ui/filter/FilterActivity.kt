/*
 * Lets the user set a price range, review, rating and hot-sale toggles and per-category filters
 * for the current hotel list, and stores each change in the saved FilterModel right away. The
 * hotel list arrives through the static DataHolder rather than the intent, and it is put back
 * there before SuppliersActivity opens for a category. Every handler that writes first re-reads
 * the model from PreferencesStoreImpl, changes one part and saves it, so an older in-memory copy
 * never overwrites newer saved fields. Back press writes back the category lists captured at
 * launch, while price and hot-sale changes stay saved.
 */
package com.seldara.cheaphotels.ui.filter

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import binding.FilterBinding
import callbacks.ActivityCallbacks
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.db.models.FavData
import com.seldara.cheaphotels.model.AdsData
import com.seldara.cheaphotels.model.FilterModel
import com.seldara.cheaphotels.model.HotelListResponse
import com.seldara.cheaphotels.model.ProviderModel
import com.seldara.cheaphotels.model.ResultModel
import com.seldara.cheaphotels.model.SortModel
import com.seldara.cheaphotels.model.StarCount
import com.seldara.cheaphotels.model.ThemeModel
import dagger.hilt.android.AndroidEntryPoint
import favorites.FavAdapter
import filters.ThemeAdapter
import holder.DataHolder
import javax.inject.Inject
import prefs.AppPreferences
import prefs.PreferencesStoreImpl
import timber.log.Timber
import java.util.Currency

@AndroidEntryPoint
class FilterActivity : BaseActivity(), ActivityCallbacks {
    private val viewModel: FilterViewModel by viewModels()
    private lateinit var binding: FilterBinding
    private lateinit var adapter: ThemeAdapter
    /**
     * Null when DataHolder holds nothing; then every price slot becomes 0 and no category titles
     * are listed.
     */
    private var hotelListResponse: HotelListResponse? = null
    @Inject
    lateinit var preferences: AppPreferences
    /**
     * Set in onCreate from the saved region's currency code.
     */
    private var currencySymbol = ""
    /**
     * Holds 100 prices. The seek bar works on positions that index into this list, and the range
     * listener maps them back to prices.
     */
    private val sliderValues = ArrayList<Int>()
    private var filterModel: FilterModel? = null
    /**
     * The currently chosen price bounds, which the range listener writes into the filter model.
     */
    private var priceStartValue: Int? = null
    private var priceEndValue: Int? = null
    /**
     * The category selections read at launch, kept so onBackPressed can restore them.
     */
    private lateinit var selectedPropertyTypes: ArrayList<ThemeModel>
    private lateinit var selectedHotelThemes: ArrayList<ThemeModel>
    private lateinit var selectedFacilities: ArrayList<ThemeModel>
    private lateinit var selectedProviders: ArrayList<ProviderModel>
    private lateinit var selectedChains: ArrayList<ThemeModel>
    /**
     * One-shot values: the first time a toggle is unchecked, the saved rating or review is
     * reapplied and the field is cleared. Later unchecks fall back to the defaults.
     */
    private var selectedRating: StarCount? = null
    private var selectedReview: Int? = null
    private lateinit var titleAdapter: FavAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar appearance gives dark icons, which suit the whitetext status bar colour
        // set next.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        window.statusBarColor = ContextCompat.getColor(
            this@FilterActivity,
            R.color.whitetext
        )
        hotelListResponse = DataHolder.hotelListResponse
        Timber.a("passeddata = $hotelListResponse")
        binding = DataBindingUtil.setContentView(this, R.layout.filter)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // The cast throws ClassCastException if the injected AppPreferences is any other
        // implementation; the same holds for every later cast.
        filterModel = (preferences as PreferencesStoreImpl).getFilterModel()
        // Missing category lists start as empty lists, so onBackPressed never restores null.
        selectedPropertyTypes = (filterModel?.propertyTypes ?: ArrayList()) as ArrayList<ThemeModel>
        selectedHotelThemes = (filterModel?.hotelThemes ?: ArrayList()) as ArrayList<ThemeModel>
        selectedFacilities = (filterModel?.facilities ?: ArrayList()) as ArrayList<ThemeModel>
        selectedProviders = (filterModel?.providers ?: ArrayList()) as ArrayList<ProviderModel>
        selectedChains = (filterModel?.chains ?: ArrayList()) as ArrayList<ThemeModel>
        selectedRating = filterModel?.ratingVal
        selectedReview = filterModel?.reviewVal
        val userPreferences = (preferences as PreferencesStoreImpl).getRegion()
        // Falls back to "INR" when no region is saved or it has no code. Currency.getInstance
        // throws IllegalArgumentException for an unknown code.
        val currencyCode =
            userPreferences?.currencyCode ?: "INR"
        currencySymbol = Currency.getInstance(currencyCode).symbol
        // Missing rates count as 0. Long values keep the multiplication in the loop below from
        // overflowing Int.
        val lowestPrice = (hotelListResponse?.lowestTotalRate ?: 0).toLong()
        val highestPrice = (hotelListResponse?.highestTotalRate ?: 0).toLong()
        val numberlist = (highestPrice - lowestPrice)
        Timber.a("numberlist = $numberlist")
        Timber.a("numberlist = $highestPrice")
        Timber.a("numberlist = $lowestPrice")
        // Split the price range into 100 even slots for the slider, the first at the lowest rate
        // and the last at the highest
        sliderValues.clear()
        for (i in 0 until 100) {
            // Multiplying before dividing keeps precision. For example, with lowest 1000 and
            // highest 5990 the spread is 4990, so slot 50 is 1000 + 249500/99 = 1000 + 2520 = 3520
            // (integer division), and slot 99 is exactly 5990.
            sliderValues.add((lowestPrice + numberlist * i / 99).toInt())
        }
        // maxIndex is 99, so the seek bar spans positions 0 to 99.
        val maxIndex = sliderValues.size - 1
        binding.rangeSeekBar.max = maxIndex
        val priceStart = filterModel?.priceStart
        val priceEnd = filterModel?.priceEnd
        // A saved range is used only when both ends exist.
        if (priceStart != null && priceEnd != null) {
            try {
                priceStartValue = priceStart
                priceEndValue = priceEnd
                // indexOf needs an exact match and returns -1 when a saved price isn't one of the
                // current slot values, for example after the rate range changes.
                val startIndex = sliderValues.indexOf(priceStart)
                val endIndex = sliderValues.indexOf(priceEndValue)
                binding.rangeSeekBar.i(startIndex, endIndex)
                binding.tvMinPrice.text =
                    currencySymbol + priceStart.toString()
                binding.tvMaxPrice.text =
                    currencySymbol + priceEnd.toString()
                binding.tvPriceRange.text =
                    "$currencySymbol$priceStart - $currencySymbol$priceEnd"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With no saved range, the full span is shown: the first and last slot prices.
            binding.rangeSeekBar.i(0, maxIndex)
            try {
                priceStartValue = sliderValues[0]
                priceEndValue = sliderValues[maxIndex]
                val minvalue = priceStartValue.toString()
                val maxvalue = priceEndValue.toString()
                binding.tvMinPrice.text = currencySymbol + minvalue
                binding.tvMaxPrice.text = currencySymbol + maxvalue
                binding.tvPriceRange.text =
                    "$currencySymbol$minvalue - $currencySymbol$maxvalue"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.rangeSeekBar.setOnRangeSeekBarChangeListener { range ->
            val minval = range.minValue.toInt()
            val maxval = range.maxValue.toInt()
            priceStartValue = sliderValues[minval]
            priceEndValue = sliderValues[maxval]
            binding.tvMinPrice.text = "$currencySymbol$priceStartValue"
            binding.tvMaxPrice.text = "$currencySymbol$priceEndValue"
            binding.tvPriceRange.text =
                "$currencySymbol$priceStartValue - $currencySymbol$priceEndValue"
            // The chosen range is stored in the filter model, re-read first as for hot sales below.
            filterModel = (preferences as PreferencesStoreImpl).getFilterModel()
            filterModel?.priceStart = priceStartValue
            filterModel?.priceEnd = priceEndValue
            (preferences as PreferencesStoreImpl).saveFilterModel(filterModel)
        }
        // onListChanged acts only when its url equals "popular".
        adapter = ThemeAdapter(this, "popular", 0)
        binding.rvPopular.adapter = adapter
        titleAdapter = FavAdapter(this)
        binding.rvTitles.adapter = titleAdapter
        // A title is added only for a category with at least one entry, in this fixed order.
        // onFilterCleared and SuppliersActivity receive these exact strings, so they must match
        // the string resources.
        val titleList = ArrayList<String>()
        if (hotelListResponse?.propertyTypes?.isNotEmpty() == true) {
            titleList.add(getString(R.string.property_types))
        }
        if (hotelListResponse?.hotelThemes?.isNotEmpty() == true) {
            titleList.add(getString(R.string.hotel_themes))
        }
        if (hotelListResponse?.facilities?.isNotEmpty() == true) {
            titleList.add(getString(R.string.facilities))
        }
        if (hotelListResponse?.providers?.isNotEmpty() == true) {
            titleList.add(getString(R.string.providers))
        }
        if (hotelListResponse?.chains?.isNotEmpty() == true) {
            titleList.add(getString(R.string.chains))
        }
        titleAdapter.apply {
            items.clear()
            items.addAll(titleList)
            notifyDataSetChanged()
        }
        lifecycleScope.a {
        }
        // Checking the review toggle applies 5. Unchecking it applies the saved review once, and 1
        // after that.
        viewModel.reviewChecked.observe(this@FilterActivity) {
            if (it == true) {
                viewModel.applyReview(5)
            } else {
                if (selectedReview == null) {
                    viewModel.applyReview(1)
                } else {
                    viewModel.applyReview(selectedReview ?: 1)
                    selectedReview = null
                }
            }
        }
        // Checking the rating toggle sets topRated to true. Unchecking it reapplies the saved star
        // count once, and after that sets false.
        viewModel.ratingChecked.observe(this@FilterActivity) {
            if (it == true) {
                viewModel.topRated.j(true)
            } else {
                if (selectedRating == null) {
                    viewModel.topRated.j(false)
                } else {
                    selectedRating?.let { it1 -> viewModel.applyRating(it1) }
                    selectedRating = null
                }
            }
        }
        viewModel.hotSalesChecked.observe(this@FilterActivity) {
            // Hot sales is stored as true or null, never false, so an unchecked toggle leaves the
            // field empty.
            filterModel = (preferences as PreferencesStoreImpl).getFilterModel()
            if (it == true) {
                filterModel?.isHotsales = true
            } else {
                filterModel?.isHotsales = null
            }
            (preferences as PreferencesStoreImpl).saveFilterModel(filterModel)
        }
    }

    override fun onDealClick(p: String, model: ResultModel, price: String) {
        Analytics.logDeal(price)
    }

    override fun onHotelClick(model: ResultModel, position: Int?) {

    }

    override fun onFavoriteClick(text: FavData) {

    }

    override fun onShareClick(model: ResultModel) {

    }

    override fun onFilterTitleClick(tabItem: String) {
        // DataHolder is refreshed so SuppliersActivity sees the same response; the tapped title
        // travels as the "item" extra.
        DataHolder.hotelListResponse = hotelListResponse
        val intent = Intent(this, SuppliersActivity::class.java)
        intent.putExtra("item", tabItem)
        startActivity(intent)
    }

    override fun onFilterCleared(theme: String) {
        // The theme is compared with the same string resources used for the titles. An unmatched
        // theme changes nothing, but the model is still saved and the titles are redrawn.
        filterModel = (preferences as PreferencesStoreImpl).getFilterModel()
        if (theme == getString(R.string.property_types)) {
            filterModel?.propertyTypes = null
        } else if (theme == getString(R.string.hotel_themes)) {
            filterModel?.hotelThemes = null
        } else if (theme == getString(R.string.facilities)) {
            filterModel?.facilities = null
        } else if (theme == getString(R.string.providers)) {
            filterModel?.providers = null
        } else if (theme == getString(R.string.chains)) {
            filterModel?.chains = null
        }
        (preferences as PreferencesStoreImpl).saveFilterModel(filterModel)
        titleAdapter.filterModel = filterModel
        titleAdapter.notifyDataSetChanged()
    }

    override fun onAdClick(adsData: AdsData) {

    }

    override fun onListChanged(url: String, tabsList: ArrayList<Any>) {
        // Item id 0 stands for the rating toggle and id 1 for the review toggle, with the same
        // one-shot fallbacks as the observers. Every item must be a ThemeModel, or the cast throws
        // ClassCastException.
        if (url == "popular") {
            for (data in tabsList) {
                val themeModel = data as ThemeModel
                if (themeModel.selected == true) {
                    if (themeModel.id == 0) {
                        viewModel.topRated.j(true)
                    } else if (themeModel.id == 1) {
                        viewModel.applyReview(5)
                    }
                } else {
                    if (themeModel.id == 0) {
                        if (selectedRating == null) {
                            viewModel.topRated.j(false)
                        } else {
                            selectedRating?.let { it1 -> viewModel.applyRating(it1) }
                            selectedRating = null
                        }
                    } else if (themeModel.id == 1) {
                        if (selectedReview == null) {
                            viewModel.applyReview(1)
                        } else {
                            viewModel.applyReview(selectedReview ?: 1)
                            selectedReview = null
                        }
                    }
                }
            }
        }


    }

    override fun onSortSelected(sortModel: SortModel) {

    }

    override fun onResultShown(model: ResultModel) {

    }

    override fun onGalleryClick(result: ResultModel, position: Int) {

    }

    override fun onAdLoaded(adsData: AdsData) {

    }

    override fun onRefresh() {

    }

    override fun onLinkClick(screenName: String, paramVal: String?) {
        Analytics.logLink(paramVal)
    }

    override fun onTabsLoaded(url: String, tabsList: ArrayList<Any>) {
        Analytics.logTabs(url, tabsList)
    }

    override fun onBackPressed() {
        // Restore the selections the screen was opened with
        filterModel = (preferences as PreferencesStoreImpl).getFilterModel()
        // If nothing is stored, the let block is skipped and null is saved back.
        filterModel?.let {
            it.propertyTypes = selectedPropertyTypes
            it.hotelThemes = selectedHotelThemes
            it.facilities = selectedFacilities
            it.providers = selectedProviders
            it.chains = selectedChains
        }
        (preferences as PreferencesStoreImpl).saveFilterModel(filterModel)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each return to the screen, so the title adapter shows whatever selections are
        // stored now.
        filterModel = (preferences as PreferencesStoreImpl).getFilterModel()
        titleAdapter.apply {
            filterModel = this@FilterActivity.filterModel
        }
        titleAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
