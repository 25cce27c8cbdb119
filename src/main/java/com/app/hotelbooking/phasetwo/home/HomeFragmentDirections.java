/*
 * Maps ten action names to NavDirections by delegation: each static method calls the matching
 * NavGraphDirections method and returns what it gets. The class has no state and adds no logic, so
 * it behaves exactly as NavGraphDirections does for these calls.
 */
package com.app.hotelbooking.phasetwo.home;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.app.hotelbooking.NavGraphDirections;

/**
 * Code holding this class can obtain every action listed here without referring to
 * NavGraphDirections itself.
 */
public class HomeFragmentDirections {
  /**
   * Private and empty, so no instance can be created.
   */
  private HomeFragmentDirections() {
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

  /**
   * Returns exactly the object that NavGraphDirections.actionHomeFragmentToHotelListFragment
   * produces, without copying or wrapping it.
   */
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
