/*
 * Holds static factories for the navigation graph's actions, each returning an
 * ActionOnlyNavDirections around a single R.id action with no arguments, for passing to a
 * NavController.
 */
package com.app.hotelbooking;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

@SuppressWarnings("unused")
public class NavGraphDirections {
  /**
   * The private constructor stops instantiation, because every factory is static.
   */
  private NavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionFavFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_favFragment_to_homeFragment);
  }

  @NonNull
  public static NavDirections actionFavFragmentToHotelDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_favFragment_to_hotelDetailsFragment);
  }

  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_profileFragment);
  }

  @NonNull
  public static NavDirections actionGlobalFavouriteFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_favouriteFragment);
  }

  @NonNull
  public static NavDirections actionHotelListFragmentToHotelDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_hotelListFragment_to_hotelDetailsFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToHotelListFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_hotelListFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToGuestSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_guest_selection_fragment);
  }

  @NonNull
  public static NavDirections actionHotelDetailsFragmentToMapFragment() {
    return new ActionOnlyNavDirections(R.id.action_hotelDetailsFragment_to_mapFragment);
  }

  @NonNull
  public static NavDirections actionDealToWebViewFragment() {
    return new ActionOnlyNavDirections(R.id.action_deal_to_webViewFragment);
  }

  @NonNull
  public static NavDirections actionHotelToFilterFragment() {
    return new ActionOnlyNavDirections(R.id.action_hotel_to_filterFragment);
  }
}
