/*
 * Gives the favourites screen static factories for navigation actions. Each factory returns the
 * NavDirections that NavGraphDirections supplies for the action of the same name, which is the
 * type NavController.navigate(NavDirections) accepts. The private constructor keeps the class from
 * being instantiated.
 */
package com.app.hotelbooking.phasetwo.favourite;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.app.hotelbooking.NavGraphDirections;

public class FavouriteFragmentDirections {
  private FavouriteFragmentDirections() {
  }

  /**
   * None of these actions takes arguments, so each method only forwards; the destinations and
   * options are defined in the navigation graph, not here.
   */
  @NonNull
  public static NavDirections actionFavFragmentToHomeFragment() {
    return NavGraphDirections.actionFavFragmentToHomeFragment();
  }

  @NonNull
  public static NavDirections actionFavFragmentToHotelDetailsFragment() {
    return NavGraphDirections.actionFavFragmentToHotelDetailsFragment();
  }

  /**
   * The list also includes actions whose names begin at other fragments; they resolve through the
   * same graph-level directions as the rest.
   */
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
