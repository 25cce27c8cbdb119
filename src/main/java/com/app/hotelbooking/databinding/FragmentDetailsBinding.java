/*
 * Typed holder for the details screen layout, giving direct references to ten required children
 * under a LinearLayout root. These include an address label, a policy container, a FrameLayout
 * slot, two RecyclerViews and several TextViews. inflate creates the tree and hands the root to
 * bind, which resolves each child by id in a fixed order. The first absent child stops the search
 * and raises a NullPointerException naming its id, so no partly filled holder is ever built. Every
 * field is final and assigned once in the private constructor.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final LinearLayout layoutPolicy;

  /**
   * A plain FrameLayout container; the holder exposes only the container, not anything placed
   * inside it.
   */
  @NonNull
  public final FrameLayout ratingFragment;

  /**
   * Shares its id name with the deals screen's list, but bind searches only under this root, so
   * the two never meet.
   */
  @NonNull
  public final RecyclerView recyclerDeals;

  @NonNull
  public final RecyclerView recyclerFacility;

  @NonNull
  public final TextView seeMoreDeals;

  @NonNull
  public final TextView showAllAmenity;

  @NonNull
  public final TextView txtCheckIn;

  @NonNull
  public final TextView txtCheckOut;

  @NonNull
  public final AppCompatTextView txtGetDirections;

  /**
   * Parameters arrive in the same order bind resolves them.
   */
  private FragmentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView address, @NonNull LinearLayout layoutPolicy,
      @NonNull FrameLayout ratingFragment, @NonNull RecyclerView recyclerDeals,
      @NonNull RecyclerView recyclerFacility, @NonNull TextView seeMoreDeals,
      @NonNull TextView showAllAmenity, @NonNull TextView txtCheckIn, @NonNull TextView txtCheckOut,
      @NonNull AppCompatTextView txtGetDirections) {
    this.rootView = rootView;
    this.address = address;
    this.layoutPolicy = layoutPolicy;
    this.ratingFragment = ratingFragment;
    this.recyclerDeals = recyclerDeals;
    this.recyclerFacility = recyclerFacility;
    this.seeMoreDeals = seeMoreDeals;
    this.showAllAmenity = showAllAmenity;
    this.txtCheckIn = txtCheckIn;
    this.txtCheckOut = txtCheckOut;
    this.txtGetDirections = txtGetDirections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in id-name order, and only the first absent one is reported. If both
      // txt_check_in and txt_check_out are missing, the message names txt_check_in.
      id = R.id.address;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth. A view with this id but a different class throws ClassCastException at this
      // assignment.
      AppCompatTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.layout_policy;
      LinearLayout layoutPolicy = rootView.findViewById(id);
      if (layoutPolicy == null) {
        break missingId;
      }

      id = R.id.rating_fragment;
      // The id must belong to a FrameLayout or a subclass for this assignment to succeed.
      FrameLayout ratingFragment = rootView.findViewById(id);
      if (ratingFragment == null) {
        break missingId;
      }

      id = R.id.recycler_deals;
      RecyclerView recyclerDeals = rootView.findViewById(id);
      if (recyclerDeals == null) {
        break missingId;
      }

      id = R.id.recycler_facility;
      RecyclerView recyclerFacility = rootView.findViewById(id);
      if (recyclerFacility == null) {
        break missingId;
      }

      id = R.id.see_more_deals;
      TextView seeMoreDeals = rootView.findViewById(id);
      if (seeMoreDeals == null) {
        break missingId;
      }

      id = R.id.show_all_amenity;
      TextView showAllAmenity = rootView.findViewById(id);
      if (showAllAmenity == null) {
        break missingId;
      }

      id = R.id.txt_check_in;
      TextView txtCheckIn = rootView.findViewById(id);
      if (txtCheckIn == null) {
        break missingId;
      }

      id = R.id.txt_check_out;
      TextView txtCheckOut = rootView.findViewById(id);
      if (txtCheckOut == null) {
        break missingId;
      }

      id = R.id.txt_get_directions;
      AppCompatTextView txtGetDirections = rootView.findViewById(id);
      if (txtGetDirections == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, and getRoot returns that same object.
      return new FragmentDetailsBinding((LinearLayout) rootView, address, layoutPolicy,
          ratingFragment, recyclerDeals, recyclerFacility, seeMoreDeals, showAllAmenity,
          txtCheckIn, txtCheckOut, txtGetDirections);
    }
    // Example: a missing txt_get_directions leaves id at R.id.txt_get_directions, and the message
    // ends with its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
