/*
 * Lists ten navigation actions, each a static method that delegates to the matching
 * NavGraphDirections method and returns that result unchanged. With no fields or branching, the
 * class behaves exactly as NavGraphDirections does for those calls.
 */
package com.app.hotelbooking.phasetwo.hotels;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.app.hotelbooking.NavGraphDirections;

/**
 * Each method body is a single forwarding call, so a new action added here needs a matching method
 * on NavGraphDirections before it will compile.
 */
public class HotelListFragmentDirections {
  /**
   * Private and empty, which blocks instances.
   */
  private HotelListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFavFragmentToHomeFragment() {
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
