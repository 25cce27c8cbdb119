/*
 * Lets the user pick the origin or destination place of a flight by typing a query, and returns
 * the choice to the screen that opened it. The intent supplies the flight, which side to edit and
 * the caller's item index. Each text change cancels the previous search job and starts a new fetch
 * on the view model, whose locations feed the list adapter. Picking a place writes it into the
 * flight, stores the flight in FlightStore and finishes with result code 101, carrying the flight
 * and both indices.
 */
package com.seldara.cheaphotels.ui.flightplace

import binding.ActivityFlightPlaceBinding

import placeadapter.LocationAdapter

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.model.FLIGHTLOCModel
import com.seldara.cheaphotels.model.FlightModel
import com.seldara.cheaphotels.model.LocationListModel

import flightdata.FlightStore

import placesearch.PlaceSearchViewModel
import placesearch.PlaceSelectListener

import dagger.hilt.android.AndroidEntryPoint

import base.BaseActivity

import java.net.URLEncoder

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class FlightPlaceActivity : BaseActivity(), TextWatcher, PlaceSelectListener, View.OnClickListener {

    companion object{
        const val DEFAULT_MODE = 0
    }

    private val viewModel: PlaceSearchViewModel by viewModels()
    /**
     * Which side of the flight a chosen place fills: 0 sets from and any other value sets to. It
     * starts from the "position" extra and changes when From or To is clicked.
     */
    private var position:Int = 0
    private lateinit var binding: ActivityFlightPlaceBinding
    private var flightModel: FlightModel?=null
    private lateinit var adapter: LocationAdapter
    /**
     * Index of the caller's item, passed back unchanged in the result; it is -1 when the intent
     * carries none.
     */
    private var itemPosition : Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = intent.getIntExtra("position",DEFAULT_MODE)
        itemPosition = intent.getIntExtra("itemposition",-1)
        flightModel = intent.getSerializableExtra("data") as? FlightModel
        binding = DataBindingUtil.setContentView(this, R.layout.activity_flight_place)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        adapter = LocationAdapter(this, 1)
        binding.rvPlaces.adapter = adapter
        lifecycleScope.a { viewModel.observeState(this@FlightPlaceActivity) }
        viewModel.locations.observe(this) {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        }
        resetSearchInput()
    }

        /**
         * Clears the query and focuses the search field so typing can start at once. The field has
         * its click listener removed and gets this activity as its text watcher, so each edit
         * reaches onTextChanged.
         */
        private fun resetSearchInput() {
            binding.etSearch.setText("")
            binding.etSearch.isFocusable = true
            binding.etSearch.isFocusableInTouchMode = true
            binding.etSearch.requestFocus()
            binding.etSearch.setOnClickListener(null)
            binding.etSearch.addTextChangedListener(this@FlightPlaceActivity)
        }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.txtFrom->{
                // Switching side clears the search, so results for the other end start fresh.
                position = 0
                resetSearchInput()
            }
            R.id.txtTo ->{
                position = 1
                resetSearchInput()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null text becomes an empty query, which still starts a search.
        val query = s?.toString() ?: ""
        viewModel.query.j(query)
        // Only the latest query may run a search
        viewModel.searchJob?.cancel()
        // URL-encoding turns spaces and other symbols into escapes for the where parameter; for
        // example, "New York" becomes "New+York".
        val url = "https://www.kayak.com/mv/marvel?f=j&s=13&v=v1&where=" + URLEncoder.encode(query, "UTF-8") + "&lc=en&lc_cc=US"
        Timber.a("desitination_url = $url")
        viewModel.isLoading.j(true)
        // The job is kept on the view model so the next keystroke can cancel it.
        viewModel.searchJob = viewModel.scope.launch { viewModel.fetchPlaces(url) }
    }
    override fun afterTextChanged(s: Editable?) {}

    override fun onLocationSelected(item: LocationListModel) {

    }

    override fun onPlaceSelected(item: FLIGHTLOCModel) {
        when(position){
            0->{
                // With no flight in the intent, the choice is not stored and the result carries
                // null.
                flightModel?.from = item
            }
            else->{
                flightModel?.to = item
            }
        }
        // The result holds both indices so the caller can tell which row and which side changed.
        val data = Intent()
        data?.putExtra("data", flightModel)
        data?.putExtra("itemposition", itemPosition)
        data?.putExtra("position", position)
        FlightStore.flight = flightModel
        setResult(101, data)
        finish()
    }
}
