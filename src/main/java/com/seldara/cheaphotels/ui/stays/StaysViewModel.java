package com.seldara.cheaphotels.ui.stays;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0;

import bc.c_2;

import be.f1_2;
import be.k0_2;
import be.k1_2;
import be.r1_2;

import com.seldara.cheaphotels.db.HotelDatabase;
import com.seldara.cheaphotels.db.models.DestData;
import com.seldara.cheaphotels.model.DestinationModel;
import com.seldara.cheaphotels.network.RetrofitRepository;

import dao.DestinationDao;

import db.o_2;
import db.q_2;

import eb.x_2;

import ee.g_2;
import ee.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jb.e_2;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import kotlinx.coroutines.internal.d_2;
import kotlinx.coroutines.internal.l_2;

import pb.p;

import prefs.AppPreferences;

/**
 * ViewModel for the StaysFragment.
 * This class is responsible for managing the UI-related data for the StaysFragment, such as
 * the list of destinations and the search text. It also loads the saved destinations
 * from the local database.
 */
public final class StaysViewModel extends ViewModel {
    /**
     * The repository for fetching data.
     */
    public final RetrofitRepository repository;
    /**
     * The preferences for the application.
     */
    public final AppPreferences preferences;
    /**
     * The Mixpanel API for tracking user events.
     */
    public final MixpanelAPI mixpanel;
    /**
     * The data access object for the saved destinations.
     */
    public final DestinationDao destinationDao;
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
     * The backing field for the live data of destinations.
     */
    public final a0<List<DestinationModel>> destinationsData;
    /**
     * The live data for the list of destinations.
     */
    public final a0 destinations;
    /**
     * The live data for the search text.
     */
    public final a0<String> searchText;
    /**
     * The live data for the loading state.
     */
    public final a0<Boolean> loading;
    /**
     * The state for the fragment.
     */
    public final g_2 state;
    /**
     * The job for fetching data.
     */
    public r1_2 fetchJob;

    /**
     * Constructs a new StaysViewModel.
     *
     * @param application The Android application.
     * @param retrofitRepository The repository for fetching data.
     * @param preferences The preferences for the application.
     * @param hotelDatabase The Room database for the application.
     * @param mixpanelAPI The Mixpanel API for tracking user events.
     */
    public StaysViewModel(Application application, RetrofitRepository retrofitRepository, AppPreferences preferences,
            HotelDatabase hotelDatabase, MixpanelAPI mixpanelAPI) {
        super();
        repository = retrofitRepository;
        this.preferences = preferences;
        mixpanel = mixpanelAPI;
        viewModelJob = c_2.a();
        viewModelScope = o_2.c(viewModelJob.l(k0_2.b));
        stateFlow = s5.a_2.d();
        state = new g_2<>(stateFlow);
        destinationsData = new a0<>();
        destinations = destinationsData;
        searchText = new a0<>();
        loading = new a0<>();
        loading.k(Boolean.FALSE);
        searchText.k("");
        destinationDao = hotelDatabase.destinationDao();
        // checkdb must stay last: its task reads destinationDao and viewModelScope, and it checks
        // destinationsData. All three are assigned above.
        checkdb();
    }

    @Override
    public final void onCleared() {
        viewModelJob.d(null);
    }

    /**
     * Loads the saved destinations from the local database when no destinations are shown yet.
     */
    public final void checkdb() {
        // A null value counts as empty. The database is loaded only while no destinations are
        // held, so calling checkdb again after a load does nothing.
        Collection collection = (List<DestinationModel>) destinationsData.d();
        if ((collection == null ? x_2.a : collection).isEmpty()) {
            @e_2(c = "com.seldara.cheaphotels.ui.stays.StaysViewModel$checkdb$1", f = "StaysViewModel.kt", l = {}, m = "invokeSuspend")
            final class LoadDestinationsTask extends jb.i_2 implements p {
                public LoadDestinationsTask(hb.d_2<? super LoadDestinationsTask> continuation) {
                    super(2, (hb.d_2) continuation);
                }

                @Override
                public final hb.d_2<q_2> create(Object value, hb.d_2<?> completion) {
                    return (hb.d_2<q_2>) (hb.d_2) new LoadDestinationsTask((hb.d_2) completion);
                }

                @Override
                public final Object invoke(Object scope, Object continuation) {
                    return ((LoadDestinationsTask) (Object) create((be.a0) scope, (hb.d_2) continuation)).invokeSuspend(q_2.a);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    o7.d_2.x0(result);
                    StaysViewModel model = StaysViewModel.this;
                    DestinationDao dao = model.destinationDao;
                    Iterable stored;
                    // A missing dao or a null result from getAll falls back to x_2.a instead of
                    // failing the task.
                    if (dao == null || (stored = dao.getAll()) == null) {
                        stored = x_2.a;
                    }
                    ArrayList<DestinationModel> list = new ArrayList<>(eb.o_2.H0(stored));
                    // Each stored row contributes its destination field, in the order getAll
                    // returned them. A null destination is added as null.
                    for (DestData data : (Iterable<DestData>) stored) {
                        list.add(data.destination);
                    }
                    k1_2 mainDispatcher = l_2.a;
                    // Publish the loaded destinations on the main dispatcher
                    SaveDestinationsCoroutine publish = new SaveDestinationsCoroutine(model, list, null);
                    // Publishing also goes through viewModelScope, so it is tied to viewModelJob
                    // like the load itself.
                    o7.d_2.d0(model.viewModelScope, mainDispatcher, 0, publish, 2);
                    return q_2.a;
                }
            }
            LoadDestinationsTask task = new LoadDestinationsTask(null);
            // No context is passed, so the load runs with whatever viewModelScope was built from.
            o7.d_2.d0(viewModelScope, null, 0, task, 3);
        }
    }
}
