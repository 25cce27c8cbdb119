/*
 * Binds the inflate_hotel_details_shimmer layout, a LinearLayout root holding the FrameLayout
 * containerMap, two MaterialCardViews and nine other views kept only as plain View. bind resolves
 * all twelve ids in a fixed order and returns a binding once every lookup succeeds. Otherwise it
 * throws a NullPointerException that names the first missing id. Most fields are typed View, so
 * callers can show, hide or size them but must cast before using anything more specific. getRoot
 * is the LinearLayout, while the rootView field is a card found by id.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;
import com.google.android.material.card.MaterialCardView;

public final class InflateHotelDetailsShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout containerMap;

  /**
   * Typed View, so a view of any class carrying this id is accepted; a narrower cast is left to
   * the caller.
   */
  @NonNull
  public final View hotelNameText;

  @NonNull
  public final View imageBg;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final View price;

  @NonNull
  public final View ratingBar;

  @NonNull
  public final View recyclerDeals;

  @NonNull
  public final View recyclerFacility;

  /**
   * Found by R.id.root_view within the tree and distinct from the LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View seeMoreDeals;

  @NonNull
  public final View tvProviderName;

  @NonNull
  public final View txtGetDirections;

  private InflateHotelDetailsShimmerBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout containerMap, @NonNull View hotelNameText, @NonNull View imageBg,
      @NonNull MaterialCardView materialCardView, @NonNull View price, @NonNull View ratingBar,
      @NonNull View recyclerDeals, @NonNull View recyclerFacility,
      @NonNull MaterialCardView rootView, @NonNull View seeMoreDeals,
      @NonNull View tvProviderName, @NonNull View txtGetDirections) {
    this.root = root;
    this.containerMap = containerMap;
    this.hotelNameText = hotelNameText;
    this.imageBg = imageBg;
    this.materialCardView = materialCardView;
    this.price = price;
    this.ratingBar = ratingBar;
    this.recyclerDeals = recyclerDeals;
    this.recyclerFacility = recyclerFacility;
    this.rootView = rootView;
    this.seeMoreDeals = seeMoreDeals;
    this.tvProviderName = tvProviderName;
    this.txtGetDirections = txtGetDirections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InflateHotelDetailsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateHotelDetailsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but without attaching, so the parent supplies layout params.
    // addView below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.inflate_hotel_details_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateHotelDetailsShimmerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.containerMap;
      FrameLayout containerMap = rootView.findViewById(id);
      if (containerMap == null) {
        break missingId;
      }

      id = R.id.hotel_name_text;
      View hotelNameText = rootView.findViewById(id);
      if (hotelNameText == null) {
        break missingId;
      }

      id = R.id.image_bg;
      View imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = rootView.findViewById(id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.price;
      View price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // Stored as View, whereas InflateHotelDetailsItemBinding types the same id name as
      // RatingBar; here nothing narrower is required of the view.
      id = R.id.ratingBar;
      View ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler_deals;
      View recyclerDeals = rootView.findViewById(id);
      if (recyclerDeals == null) {
        break missingId;
      }

      id = R.id.recycler_facility;
      View recyclerFacility = rootView.findViewById(id);
      if (recyclerFacility == null) {
        break missingId;
      }

      id = R.id.root_view;
      MaterialCardView rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.see_more_deals;
      View seeMoreDeals = rootView.findViewById(id);
      if (seeMoreDeals == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      View tvProviderName = rootView.findViewById(id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.txt_get_directions;
      View txtGetDirections = rootView.findViewById(id);
      if (txtGetDirections == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The root cast happens here, last,
      // so a wrong root type surfaces only after every id is found.
      return new InflateHotelDetailsShimmerBinding((LinearLayout) rootView, containerMap,
          hotelNameText, imageBg, materialCardView, price, ratingBar, recyclerDeals,
          recyclerFacility, rootView_, seeMoreDeals, tvProviderName, txtGetDirections);
    }
    // id still holds the last id tried. For example, it holds R.id.see_more_deals when root_view
    // and every id before it were found but see_more_deals was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
