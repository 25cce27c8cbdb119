/*
 * Supplies NavDirections for navigation from the map screen. Each static method forwards to the
 * matching NavGraphDirections factory, so these are the graph-wide actions and none of them
 * carries arguments. The class holds no state; callers hand the result to a NavController to
 * navigate.
 */
package com.app.hotelbooking.phasetwo.map;

import androidx.navigation.NavDirections;

import com.app.hotelbooking.NavGraphDirections;

public class MapFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private MapFragmentDirections() {
  }

  /**
   * Delegating keeps the action id defined in one place, so a change in NavGraphDirections changes
   * what every screen's copy of this action returns.
   */
  public static NavDirections actionFavFragmentToHomeFragment() {
    return NavGraphDirections.actionFavFragmentToHomeFragment();
  }

  public static NavDirections actionFavFragmentToHotelDetailsFragment() {
    return NavGraphDirections.actionFavFragmentToHotelDetailsFragment();
  }

  public static NavDirections actionGlobalProfileFragment() {
    return NavGraphDirections.actionGlobalProfileFragment();
  }

  public static NavDirections actionGlobalFavouriteFragment() {
    return NavGraphDirections.actionGlobalFavouriteFragment();
  }

  public static NavDirections actionHotelListFragmentToHotelDetailsFragment() {
    return NavGraphDirections.actionHotelListFragmentToHotelDetailsFragment();
  }

  public static NavDirections actionHomeFragmentToHotelListFragment() {
    return NavGraphDirections.actionHomeFragmentToHotelListFragment();
  }

  public static NavDirections actionHomeFragmentToGuestSelectionFragment() {
    return NavGraphDirections.actionHomeFragmentToGuestSelectionFragment();
  }

  public static NavDirections actionHotelDetailsFragmentToMapFragment() {
    return NavGraphDirections.actionHotelDetailsFragmentToMapFragment();
  }

  public static NavDirections actionDealToWebViewFragment() {
    return NavGraphDirections.actionDealToWebViewFragment();
  }

  public static NavDirections actionHotelToFilterFragment() {
    return NavGraphDirections.actionHotelToFilterFragment();
  }
}
