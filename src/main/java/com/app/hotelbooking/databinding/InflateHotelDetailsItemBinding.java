/*
 * Binds the inflate_hotel_details_item layout: a ConstraintLayout root with four text views, a
 * background ImageView, a RatingBar and two MaterialCardViews. inflate builds the tree and hands
 * it to bind. bind resolves the eight ids in a fixed order and stops at the first one missing,
 * throwing a NullPointerException with that id's resource name. getRoot returns the
 * ConstraintLayout, while the public rootView field is a card found by id inside the tree, so the
 * two names refer to different views.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;
import com.google.android.material.card.MaterialCardView;

public final class InflateHotelDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView guestRating;

  @NonNull
  public final TextView guestRatingValue;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final TextView hotelPrice;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Found by R.id.root_view, not the inflated root; the ConstraintLayout cast in bind and this
   * lookup are independent of each other.
   */
  @NonNull
  public final MaterialCardView rootView;

  private InflateHotelDetailsItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView guestRating, @NonNull TextView guestRatingValue,
      @NonNull TextView hotelName, @NonNull TextView hotelPrice, @NonNull ImageView imageBg,
      @NonNull MaterialCardView materialCardView, @NonNull RatingBar ratingBar,
      @NonNull MaterialCardView rootView) {
    this.root = root;
    this.guestRating = guestRating;
    this.guestRatingValue = guestRatingValue;
    this.hotelName = hotelName;
    this.hotelPrice = hotelPrice;
    this.imageBg = imageBg;
    this.materialCardView = materialCardView;
    this.ratingBar = ratingBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InflateHotelDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateHotelDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflate_hotel_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateHotelDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guest_rating;
      TextView guestRating = rootView.findViewById(id);
      if (guestRating == null) {
        break missingId;
      }

      id = R.id.guest_rating_value;
      TextView guestRatingValue = rootView.findViewById(id);
      if (guestRatingValue == null) {
        break missingId;
      }

      id = R.id.hotel_name;
      TextView hotelName = rootView.findViewById(id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.hotel_price;
      TextView hotelPrice = rootView.findViewById(id);
      if (hotelPrice == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      // The ids materialCardView and ratingBar are spelled differently from the underscored ids
      // around them. bind uses them exactly as written, so renaming either id in the layout means
      // changing these lookups too.
      id = R.id.materialCardView;
      MaterialCardView materialCardView = rootView.findViewById(id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.root_view;
      MaterialCardView rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      return new InflateHotelDetailsItemBinding((ConstraintLayout) rootView, guestRating,
          guestRatingValue, hotelName, hotelPrice, imageBg, materialCardView, ratingBar, rootView_);
    }
    // Example: with guest_rating through ratingBar all found but root_view missing, id holds
    // R.id.root_view and the message names it. An earlier gap such as hotel_price stops the
    // lookups there and is the only one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
