package com.seldara.cheaphotels.ui.flightplace;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0;

import bc.c_2;

import be.f1_2;
import be.k0_2;
import be.r1_2;

import com.seldara.cheaphotels.model.FLIGHTLOCModel;
import com.seldara.cheaphotels.network.RetrofitRepository;

import db.o_2;

import ee.g_2;
import ee.i_2;

import java.util.List;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import kotlinx.coroutines.internal.d_2;

import org.json.JSONObject;

import prefs.AppPreferences;

import s5.a_2;

/**
 * ViewModel for the FlightPlaceFragment.
 * This class is responsible for managing the UI-related data for the FlightPlaceFragment, such as
 * the list of flight locations, the search query and the loading state.
 */
public final class FlightPlaceViewModel extends ViewModel {
    /**
     * The repository for fetching data.
     */
    public final RetrofitRepository repository;
    /**
     * The preferences for the application.
     */
    public final AppPreferences preferences;
    /**
     * The backing field for the live data of flight locations.
     */
    public final a0<List<FLIGHTLOCModel>> flightLocationsData;
    /**
     * The live data for the flight locations.
     */
    public final a0 flightLocations;
    /**
     * The backing field for the live data of the search query.
     */
    public final a0<String> query;
    /**
     * The live data for the loading state.
     */
    public final a0<Boolean> loading;
    /**
     * The viewModelJob.
     */
    public final f1_2 viewModelJob;
    /**
     * The viewModelScope.
     */
    public final d_2 viewModelScope;
    /**
     * The state flow for the fragment.
     */
    public final i_2 stateFlow;
    /**
     * The state for the fragment.
     */
    public final g_2 state;
    /**
     * The search job.
     */
    public r1_2 searchJob;

    /**
     * Constructs a new FlightPlaceViewModel.
     *
     * @param application The Android application.
     * @param retrofitRepository The repository for fetching data.
     * @param preferences The preferences for the application.
     * @param mixpanelAPI The Mixpanel API for tracking user events.
     */
    public FlightPlaceViewModel(Application application, RetrofitRepository retrofitRepository, AppPreferences preferences,
            MixpanelAPI mixpanelAPI) {
        // viewModelScope is built from viewModelJob, so the call in onCleared covers every task
        // started in this scope. Both must be set before anything launches work here.
        super();
        repository = retrofitRepository;
        this.preferences = preferences;
        viewModelJob = c_2.a();
        viewModelScope = o_2.c(viewModelJob.l(k0_2.b));
        // state wraps stateFlow, so stateFlow has to be assigned before state is built.
        stateFlow = a_2.d();
        state = new g_2<>(stateFlow);
        flightLocationsData = new a0<>();
        // flightLocations is the same object as flightLocationsData, not a copy. A value set on
        // the backing field is what observers of flightLocations see.
        flightLocations = flightLocationsData;
        query = new a0<>();
        loading = new a0<>();
        // Loading starts as false and the query as empty text, so the first reader gets a value
        // rather than nothing before any search has run.
        loading.k(Boolean.FALSE);
        query.k("");
        try {
            new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCleared() {
        // Runs when the ViewModel is cleared. It acts on the job that viewModelScope was built
        // from, so it reaches all work launched in that scope.
        viewModelJob.d(null);
    }
}
