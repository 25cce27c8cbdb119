/*
 * Provides eleven static navigation actions. One builds its own ActionOnlyNavDirections for the
 * gallery action id, and the other ten forward to the NavGraphDirections methods of the same name
 * and return their results unchanged. No state is kept, so calls are independent and can come in
 * any order.
 */
package com.app.hotelbooking.phasetwo.hotelDetails;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.app.hotelbooking.NavGraphDirections;
import com.app.hotelbooking.R;

/**
 * Unlike the other classes here, this one adds an action whose id comes from R rather than from
 * NavGraphDirections.
 */
public class HotelDetailsFragmentDirections {
  /**
   * Private so that only the static methods are used.
   */
  private HotelDetailsFragmentDirections() {
  }

  /**
   * Wraps R.id.action_hotelDetailsFragment_to_galleryFragment in an ActionOnlyNavDirections, which
   * carries the action id and an empty argument bundle. A new object is created on every call.
   */
  @NonNull
  public static NavDirections actionHotelDetailsFragmentToGalleryFragment() {
    return new ActionOnlyNavDirections(R.id.action_hotelDetailsFragment_to_galleryFragment);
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
