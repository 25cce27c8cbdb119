/*
 * Builds NavDirections for navigation out of the profile screen. One action belongs only to this
 * screen and is created here from a resource id. The rest forward to NavGraphDirections, so they
 * match the graph-wide actions exactly. No method takes arguments and the class holds no state.
 */
package com.app.hotelbooking.phasetwo.profile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.app.hotelbooking.NavGraphDirections;
import com.app.hotelbooking.R;

public class ProfileFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private ProfileFragmentDirections() {
  }

  public static NavDirections actionProfileFragmentToSelectionFragment() {
    // ActionOnlyNavDirections carries only the action id and an empty argument bundle, so the
    // selection screen receives no arguments through this action.
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_selectionFragment);
  }

  public static NavDirections actionFavFragmentToHomeFragment() {
    // Forwarded unchanged, so this returns the same action as the map screen's factory of the same
    // name.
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
