package com.seldara.cheaphotels.ui.guest;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0;

import ee.g_2;
import ee.i_2;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import prefs.AppPreferences;

import s5.a_2;

/**
 * ViewModel for the GuestsFragment.
 * This class is responsible for managing the UI-related data for the GuestsFragment, such as
 * the guests read from the preferences.
 */
public final class GuestsViewModel extends ViewModel {
    /**
     * The preferences for the application.
     */
    public final AppPreferences preferences;
    /**
     * The Mixpanel API for tracking user events.
     */
    public final MixpanelAPI mixpanelAPI;
    /**
     * The live data for the guests.
     */
    public final a0 guests;
    /**
     * The state flow for the fragment.
     */
    public final i_2 stateFlow;
    /**
     * The state for the fragment.
     */
    public final g_2 state;

    /**
     * Constructs a new GuestsViewModel.
     *
     * @param application The Android application.
     * @param preferences The preferences for the application.
     * @param mixpanelAPI The Mixpanel API for tracking user events.
     */
    public GuestsViewModel(Application application, AppPreferences preferences, MixpanelAPI mixpanelAPI) {
        super();
        this.preferences = preferences;
        this.mixpanelAPI = mixpanelAPI;
        // state wraps stateFlow, so stateFlow is created first.
        stateFlow = a_2.d();
        state = new g_2<>(stateFlow);
        guests = new a0<>();
        // Guests are read from preferences only once, here at construction. Nothing in this class
        // reads them again, so later preference changes are not reflected. preferences must not be
        // null.
        guests.k(preferences.getGuests());
    }
}
