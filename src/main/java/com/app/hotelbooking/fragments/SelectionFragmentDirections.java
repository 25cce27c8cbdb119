/*
 * Exposes, as static methods, the navigation actions available from SelectionFragment. Each one
 * returns the NavDirections built by the same-named NavGraphDirections method, so callers can
 * navigate without referring to the graph class directly.
 */
package com.app.hotelbooking.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.app.hotelbooking.NavGraphDirections;

public class SelectionFragmentDirections {
    /**
     * Private so the class is only used through its static methods.
     */
    private SelectionFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFavFragmentToHomeFragment() {
        // Each method forwards with no arguments, so the returned directions carry exactly what
        // the graph-level action defines; none adds anything specific to this fragment.
        return NavGraphDirections.actionFavFragmentToHomeFragment();
    }

    @NonNull
    public static NavDirections actionFavFragmentToHotelDetailsFragment() {
        return NavGraphDirections.actionFavFragmentToHotelDetailsFragment();
    }

    @NonNull
    public static NavDirections actionGlobalProfileFragment() {
        return NavGraphDirections.actionGlobalProfileFragment();
    }

    @NonNull
    public static NavDirections actionGlobalFavouriteFragment() {
        return NavGraphDirections.actionGlobalFavouriteFragment();
    }

    @NonNull
    public static NavDirections actionHotelListFragmentToHotelDetailsFragment() {
        return NavGraphDirections.actionHotelListFragmentToHotelDetailsFragment();
    }

    @NonNull
    public static NavDirections actionHomeFragmentToHotelListFragment() {
        return NavGraphDirections.actionHomeFragmentToHotelListFragment();
    }

    @NonNull
    public static NavDirections actionHomeFragmentToGuestSelectionFragment() {
        return NavGraphDirections.actionHomeFragmentToGuestSelectionFragment();
    }

    @NonNull
    public static NavDirections actionHotelDetailsFragmentToMapFragment() {
        return NavGraphDirections.actionHotelDetailsFragmentToMapFragment();
    }

    @NonNull
    public static NavDirections actionDealToWebViewFragment() {
        return NavGraphDirections.actionDealToWebViewFragment();
    }

    @NonNull
    public static NavDirections actionHotelToFilterFragment() {
        return NavGraphDirections.actionHotelToFilterFragment();
    }
}
