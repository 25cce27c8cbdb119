/*
 * Binds the map shimmer layout, whose LinearLayout root contains two MaterialCardViews and three
 * placeholder views typed only as View. An inflate overload builds the tree from
 * R.layout.inflate_map_shimmer, and bind resolves the five ids in order, throwing on the first one
 * missing. The fields are fixed for the binding's lifetime.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;
import com.google.android.material.card.MaterialCardView;

public final class InflateMapShimmerBinding implements ViewBinding {
  private final LinearLayout rootView_;

  /**
   * Typed as plain View, so any view class may sit under this id; callers get no text or image
   * methods without a cast.
   */
  public final View hotelName;

  public final View hotelPrice;

  public final View imageBg;

  public final MaterialCardView materialCardView;

  /**
   * MaterialCardView found under R.id.root_view; it is distinct from the LinearLayout returned by
   * getRoot().
   */
  public final MaterialCardView rootView;

  private InflateMapShimmerBinding(@NonNull LinearLayout rootView_, @NonNull View hotelName,
      @NonNull View hotelPrice, @NonNull View imageBg, @NonNull MaterialCardView materialCardView,
      @NonNull MaterialCardView rootView) {
    this.rootView_ = rootView_;
    this.hotelName = hotelName;
    this.hotelPrice = hotelPrice;
    this.imageBg = imageBg;
    this.materialCardView = materialCardView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static InflateMapShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateMapShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the layout params come from it; attaching happens separately below,
    // and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.inflate_map_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateMapShimmerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // For example, if materialCardView is missing, the first three lookups succeed, id is left as
    // R.id.materialCardView, and the error path names that id.
    missingId: {
      id = R.id.hotel_name;
      View hotelName = rootView.findViewById(id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.hotel_price;
      View hotelPrice = rootView.findViewById(id);
      if (hotelPrice == null) {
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

      id = R.id.root_view;
      MaterialCardView rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new InflateMapShimmerBinding((LinearLayout) rootView, hotelName, hotelPrice, imageBg, materialCardView,
          rootView_);
    }
    // The resource name is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
