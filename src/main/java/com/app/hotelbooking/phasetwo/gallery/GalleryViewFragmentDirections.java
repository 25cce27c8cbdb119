/*
 * Offers ten static navigation methods, each of which delegates to the NavGraphDirections method
 * with the same name and adds no arguments or checks of its own. There are no fields, so every
 * call is independent of earlier ones.
 */
package com.app.hotelbooking.phasetwo.gallery;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.app.hotelbooking.NavGraphDirections;

/**
 * To change what one of these actions produces, change NavGraphDirections, because this class only
 * forwards the call.
 */
public class GalleryViewFragmentDirections {
  /**
   * The empty private constructor leaves only the static members usable.
   */
  private GalleryViewFragmentDirections() {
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
