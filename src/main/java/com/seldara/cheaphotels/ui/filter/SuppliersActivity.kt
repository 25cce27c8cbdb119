/*
 * Shows the choices for one hotel filter category as a list, marking the ones the saved filter
 * already holds. onCreate sets up the status bar, loads the saved filter model from preferences
 * and the hotel response from HotelListCache, then matches the "item" intent extra against
 * localized string resources to decide which list to show and which adapter shows it. Most
 * callback methods do nothing, and a few forward to Analytics. The apply, close and reset buttons
 * each get a SuppliersClickListener told apart by the integers 0, 1 and 2.
 */
package com.seldara.cheaphotels.ui.filter

import a.HotelListCache
import insets.WindowInsetsStrategy
import androidx.core.content.ContextCompat
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import b4.SuppliersClickListener
import filters.ThemeAdapter
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.db.models.FavData
import com.seldara.cheaphotels.model.AdsData
import com.seldara.cheaphotels.model.FilterModel
import com.seldara.cheaphotels.model.HotelListResponse
import com.seldara.cheaphotels.model.ResultModel
import com.seldara.cheaphotels.model.SortModel
import dagger.hilt.android.AndroidEntryPoint
import base.BaseActivity
import callbacks.ActivityCallbacks
import analytics.Analytics
import binding.ActivitySuppliersBinding
import insets.WindowInsetsHelper
import insets.InsetsControllerCompat30
import insets.InsetsControllerCompatLegacy
import prefs.AppPreferences
import prefs.PreferencesStoreImpl
import javax.inject.Inject

@AndroidEntryPoint
class SuppliersActivity : BaseActivity(), ActivityCallbacks {



    lateinit var binding: ActivitySuppliersBinding
    /**
     * Stays null if loading returns null. In that case `?.any` gives null, `== true` is false, and
     * no entry is pre-marked.
     */
    var filterModel: FilterModel? = null
    @Inject
    lateinit var preferences: AppPreferences
    lateinit var checkAdapter : ThemeAdapter
    lateinit var providerAdapter : ThemeAdapter
    /**
     * The "item" extra, or an empty string when it is absent. It picks the category branch and is
     * also shown as the title.
     */
    var selectedItem: String = ""
    /**
     * When this is null, every branch falls back to an empty list.
     */
    var hotelListResponse: HotelListResponse? = null

    override fun onListFilterApplied(
        key: String,
        data: ArrayList<String?>
    ) {
        Analytics.logListFilter(
            key,
            data
        )
    }

    override fun onAdClicked(
        adData: AdsData
    ) {}

    override fun onPairSelected(
        key: String,
        value: String
    ) {
        // Only the value is logged; the key is not passed on.
        Analytics.logPairSelected(
            value
        )
    }

    override fun onTagClicked(
        tag: String
    ) {}

    override fun onCheckedListChanged(
        key: String,
        selectedList: ArrayList<String?>
    ) {
        Analytics.logCheckedList(
            key,
            selectedList
        )
    }


    override fun onResultSelected(model: ResultModel) {}

    override fun onSortSelected(sortModel: SortModel) {}

    override fun onKeywordChanged(query: String) {}

    override fun onResultAction(
        action: String,
        model: ResultModel,
        value: String
    ) {
        // Only the value is logged; the action and model are dropped.
        Analytics.logResultAction(
            value
        )
    }

    override fun onFavoriteToggled(data: FavData) {
    }

    override fun onReset() {}

    override fun onResultPositionClicked(
        model: ResultModel,
        index: Int
    ) {}

    override fun onResultIndexed(
        model: ResultModel,
        index: Int?
    ) {}

    override fun onAdShown(adData: AdsData) {}

    override fun onResultClicked(model: ResultModel) {}

    public override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        val windowInsets = WindowInsetsHelper(window.decorView)
        // On API 30 and later the platform insetsController is wrapped; older releases get the
        // legacy wrapper built from the window itself.
        val controller: WindowInsetsStrategy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerCompat30(window.insetsController, windowInsets).also {
                // The window is assigned after construction through `also`, since the constructor
                // only takes the controller and helper.
                it.window = window
            }
        } else {
            InsetsControllerCompatLegacy(window, windowInsets)
        }

        controller.setLightStatusBars(true)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        // This needs the injected AppPreferences to be a PreferencesStoreImpl, otherwise the cast
        // throws ClassCastException.
        filterModel = (preferences as PreferencesStoreImpl).loadFilterModel()
        hotelListResponse = HotelListCache.response
        // This must run before the adapters are built, because both receive selectedItem.
        selectedItem = intent.getStringExtra("item") ?: ""
        // The content view must be set before any binding.list or binding.title access below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suppliers)

        // Both adapters are always built, with modes 0 and 1, but only one is attached to the
        // list.
        checkAdapter =
            ThemeAdapter(this, selectedItem, 0)
        providerAdapter =
            ThemeAdapter(this, selectedItem, 1)
        // Branches compare against getString, so the extra must equal the localized text exactly.
        // If nothing matches, the list gets no adapter and stays empty, but the title is still
        // set.
        when(selectedItem){
            getString(R.string.hotelThemes) -> {
                val data = hotelListResponse?.hotelThemes ?: emptyList()
                binding.list.adapter = checkAdapter
                // Flags are only ever set to true, never cleared. For example, saved theme ids {3,
                // 7} against response ids {1, 3, 5} mark only id 3.
                data.forEach { theme ->
                    if (filterModel?.hotelThemes?.any { it.id == theme.id } == true) {
                        theme.selected = true
                    }
                }
                checkAdapter.setItems(data)
            }
            getString(R.string.popular_filters_property_type) -> {
                val types = hotelListResponse?.propertyTypes ?: emptyList()
                binding.list.adapter = checkAdapter
                types.forEach { type ->
                    if (filterModel?.propertyTypes?.any { it.id == type.id } == true) {
                        type.selected = true
                    }
                }
                checkAdapter.setItems(types)
            }
            getString(R.string.facilities) -> {
                val data = hotelListResponse?.facilities ?: emptyList()
                binding.list.adapter = checkAdapter
                data.forEach { theme ->
                    if (filterModel?.facilities?.any { it.id == theme.id } == true) {
                        theme.selected = true
                    }
                }
                checkAdapter.setItems(data)
            }
            getString(R.string.search_dialog_providers) -> {
                val data = hotelListResponse?.providers ?: emptyList()
                binding.list.adapter = providerAdapter
                // Providers are matched by name, unlike the other categories, which match by id.
                data.forEach { theme ->
                    if (filterModel?.providers?.any { it.name == theme.name } == true) {
                        theme.selected = true
                    }
                }
                // The provider adapter is filled by replacing its items list directly and then
                // calling notifyDataSetChanged, rather than through setItems.
                providerAdapter.items.clear()
                providerAdapter.items.addAll(data)
                providerAdapter.notifyDataSetChanged()
            }
            getString(R.string.chains) -> {
                val data = hotelListResponse?.chains ?: emptyList()
                binding.list.adapter = checkAdapter
                data.forEach { theme ->
                    if (filterModel?.chains?.any { it.id == theme.id } == true) {
                        theme.selected = true
                    }
                }
                checkAdapter.setItems(data)
            }
        }
        binding.title.text = selectedItem

        // The integer argument is all that tells the three listeners apart: 0 for apply, 1 for
        // close, 2 for reset.
        binding.apply.setOnClickListener(SuppliersClickListener(this, 0))
        binding.close.setOnClickListener(SuppliersClickListener(this, 1))
        binding.reset.setOnClickListener(SuppliersClickListener(this, 2))
    }

}
