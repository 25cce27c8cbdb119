/*
 * Shows the user's saved favourite hotels in a data-bound list and turns list callbacks into
 * screen changes or analytics events. onCreate binds the layout to FavViewModel and sets
 * FavAdapter on the list with the activity as its callbacks. It then observes the favourites query
 * from HotelDatabase's favDao, and each emission replaces the adapter's items. Hotel and gallery
 * clicks open other activities with the clicked ResultModel as an extra, and deal, link, list and
 * tab events go to Analytics. The share, filter, sort, ad and refresh callbacks have empty bodies
 * here.
 */
package com.seldara.cheaphotels.ui.fav

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import binding.FavBinding
import callbacks.ActivityCallbacks
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.db.HotelDatabase
import com.seldara.cheaphotels.db.models.FavData
import com.seldara.cheaphotels.model.AdsData
import com.seldara.cheaphotels.model.ResultModel
import com.seldara.cheaphotels.model.SortModel
import com.seldara.cheaphotels.ui.details.HotelDetailsActivity
import com.seldara.cheaphotels.ui.gallery.GalleryActivity
import dagger.hilt.android.AndroidEntryPoint
import favorites.FavAdapter
import favorites.FavViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class FavActivity : BaseActivity(), ActivityCallbacks {
    /**
     * The same FavViewModel instance is handed to the layout binding, so views and activity share
     * its state.
     */
    private val viewModel: FavViewModel by viewModels()
    private lateinit var binding: FavBinding
    private lateinit var adapter: FavAdapter
    /**
     * Filled by Hilt during super.onCreate, so it can't be read before that call.
     */
    @Inject
    lateinit var hotelDatabase: HotelDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fav)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        adapter = FavAdapter(this, this)
        binding.rvFav.adapter = adapter
        lifecycleScope.launchWhenCreated {
        }

        // Keep the list in sync with the stored favourites
        hotelDatabase.favDao().getAll().observe(this) {
            // The whole list is swapped and redrawn on each emission with no per-item diff, so an
            // empty result clears the screen. The observer is tied to this activity's lifecycle
            // and stops when it is destroyed.
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDealClick(p: String, model: ResultModel, price: String) {
        // Only the price is logged; the provider string and model are ignored.
        Analytics.logDeal(price)
    }

    override fun onHotelClick(model: ResultModel, position: Int?) {
        Timber.d("hrefloaded = ${model?.href}")
        // HotelDetailsActivity has to read the model under the key "result", and ResultModel must
        // be Parcelable or Serializable for putExtra to accept it.
        startActivity(Intent(this, HotelDetailsActivity::class.java).putExtra("result", model))
    }

    override fun onFavoriteClick(text: FavData) {
        val favViewModel = viewModel
        favViewModel.scope.launch {
        }
    }

    override fun onShareClick(model: ResultModel) {

    }

    override fun onFilterTitleClick(tabItem: String) {

    }

    override fun onFilterCleared(theme: String) {

    }

    override fun onAdClick(adsData: AdsData) {

    }

    override fun onListChanged(url: String, tabsList: ArrayList<Any>) {
        Analytics.logList(url, tabsList)
    }

    override fun onSortSelected(sortModel: SortModel) {

    }

    override fun onResultShown(model: ResultModel) {

    }

    override fun onGalleryClick(result: ResultModel, position: Int) {
        // The gallery uses the keys "resultdata" and "position", not the "result" key used for
        // hotel details.
        startActivity(
            Intent(this, GalleryActivity::class.java).putExtra(
                "resultdata",
                result
            ).putExtra("position", position)
        )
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

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
