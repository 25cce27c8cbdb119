/*
 * Lets the user search locations and saves the chosen one as origin or destination in the app
 * preferences. The activity reads a picker mode and a tab position from its intent, binds the view
 * model and watches the search box. Each keystroke cancels the running search job and launches a
 * new one on the view model's scope, using the region's language. Picking a result writes it
 * through the preferences store and closes the screen, while tapping the from or to label flips
 * the mode and clears the search.
 */
package com.seldara.cheaphotels.ui.destination

import binding.ActivityDestinationBinding
import prefs.AppPreferences
import prefs.PreferencesStoreImpl
import destinations.DestinationAdapter
import destinations.DestinationViewModel
import destinations.ObserverCallback
import observers.LambdaObserver
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.model.FLIGHTLOCModel
import com.seldara.cheaphotels.model.LocationListModel
import com.seldara.cheaphotels.model.RegionModel
import listeners.DestinationPickListener
import dagger.hilt.android.AndroidEntryPoint
import base.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DestinationActivity : BaseActivity(),TextWatcher,DestinationPickListener,View.OnClickListener{

    /**
     * A value of 0 means the pick is saved as origin; any other value saves it as destination.
     */
    var pickerMode : Int = 0
    var tabPosition : Int =0
    lateinit var binding: ActivityDestinationBinding

    private val viewModel by viewModels<DestinationViewModel>()

    @Inject
    lateinit var preferences: AppPreferences

    private  var adapter: DestinationAdapter? = null

    private companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to 0, so the screen opens in origin mode with tab position 0.
        pickerMode = intent.getIntExtra("position", INITIAL_VALUE)
        tabPosition = intent.getIntExtra("tabpos", INITIAL_VALUE)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_destination)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        viewModel.tabPosition.j(tabPosition)
        adapter= DestinationAdapter(this, 0)
        binding.locationList.adapter= adapter

        viewModel.locations.observe(this, LambdaObserver(1, ObserverCallback(this, 0)))
        viewModel.flightLocations.observe(this, LambdaObserver(1, ObserverCallback(this, 1)))

        // On this first call the text is cleared before the watcher is attached, so no search runs
        // at startup.
        resetSearch()

    }

    override fun afterTextChanged(sequence: Editable?) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val query = sequence?.toString() ?: ""
        var language = "en"
        viewModel.searchQuery.j(query)
        if (query == "") {
            viewModel.searchResult.j(null)
        }
        // Search in the region's first supported language, falling back to English
        try {
            val region: RegionModel? = (viewModel.preferences as PreferencesStoreImpl).currentRegion()
            // An empty language list makes get(0) throw, and the catch below then leaves language
            // as en; a failed cast ends up there too.
            val firstLanguage = region?.supportedLanguages?.get(0)
            if (firstLanguage != null) {
                language = firstLanguage
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Requests cancellation of the previous job, so an older query's search does not keep
        // running alongside the new one.
        viewModel.searchJob?.cancel()
        viewModel.isLoading.j(true)
        viewModel.searchJob = viewModel.scope.launch {
            viewModel.searchLocations(language, query)
        }
    }

    override fun onLocationSelected(model: LocationListModel) {
        if (pickerMode == 0){
            (preferences as PreferencesStoreImpl).setOriginLocation(model)
            finish()
        } else {
            (preferences as PreferencesStoreImpl).setDestinationLocation(model)
            finish()
        }
    }

    override fun onFlightLocationSelected(model: FLIGHTLOCModel) {
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.TvFlyingFrom, R.id.TvFlyingTo -> {
                // Toggles 0 to 1; any other value becomes 0.
                if(pickerMode == 0) pickerMode = 1 else pickerMode = 0
                resetSearch()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Clears the stored search and suggestions, empties the input and gives it focus, then
     * attaches this activity as its text watcher.
     */
    fun resetSearch(){
        (preferences as PreferencesStoreImpl).clearSearch()
        (preferences as PreferencesStoreImpl).clearSuggestions()

        binding.searchInput.setText("")
        binding.searchInput.isFocusable = true
        binding.searchInput.isFocusableInTouchMode = true
        binding.searchInput.requestFocus()
        binding.searchInput.setOnClickListener(null)
        binding.searchInput.addTextChangedListener(this)
    }
}
