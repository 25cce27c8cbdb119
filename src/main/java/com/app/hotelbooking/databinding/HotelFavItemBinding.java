/*
 * Holds direct references to the views of one hotel_fav_item row, found by id in its inflated
 * tree. inflate builds the tree and passes it to bind. bind looks up every required id before
 * creating the binding, and if any id is absent it throws instead of returning a partly filled
 * object. Nothing is cached or shared, so each row view gets its own binding.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;
import com.google.android.material.card.MaterialCardView;

public final class HotelFavItemBinding implements ViewBinding {
  /**
   * This is the row's outer ConstraintLayout, returned by getRoot. The trailing underscore keeps
   * it apart from the rootView field, which is the card found by the root_view id inside it.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ToggleButton btnFav;

  @NonNull
  public final TextView btnViewDeal;

  @NonNull
  public final LinearLayout cancelContainer;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView guestRating;

  @NonNull
  public final TextView guestRatingValue;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imgCancelAvailable;

  @NonNull
  public final ImageView imgPayLaterAvailable;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout payLaterContainer;

  @NonNull
  public final TextView price;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView tvProviderName;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private HotelFavItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ToggleButton btnFav, @NonNull TextView btnViewDeal,
      @NonNull LinearLayout cancelContainer, @NonNull TextView distance,
      @NonNull TextView guestRating, @NonNull TextView guestRatingValue,
      @NonNull TextView hotelName, @NonNull ImageView imageBg,
      @NonNull ImageView imgCancelAvailable, @NonNull ImageView imgPayLaterAvailable,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout payLaterContainer,
      @NonNull TextView price, @NonNull RatingBar ratingBar, @NonNull MaterialCardView rootView,
      @NonNull TextView tvProviderName) {
    this.rootView_ = rootView_;
    this.btnFav = btnFav;
    this.btnViewDeal = btnViewDeal;
    this.cancelContainer = cancelContainer;
    this.distance = distance;
    this.guestRating = guestRating;
    this.guestRatingValue = guestRatingValue;
    this.hotelName = hotelName;
    this.imageBg = imageBg;
    this.imgCancelAvailable = imgCancelAvailable;
    this.imgPayLaterAvailable = imgPayLaterAvailable;
    this.linearLayout = linearLayout;
    this.payLaterContainer = payLaterContainer;
    this.price = price;
    this.ratingBar = ratingBar;
    this.rootView = rootView;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HotelFavItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's XML layout parameters are not applied; pass a parent through the
    // other overload to have them built for that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelFavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards still lets parent shape the layout
    // parameters, while bind receives the row itself; inflate with true would return parent
    // instead. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.hotel_fav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelFavItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so when a check breaks out of the labelled block, id
    // still names the view that was missing.
    int id;
    // The block's only normal exit is the return at its end, and any break falls through to the
    // exception below. The label may share its name with the String declared after the block
    // because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.btn_fav;
      // findViewById searches rootView and all its descendants, so these ids may sit at any depth
      // of the row.
      ToggleButton btnFav = (ToggleButton) rootView.findViewById(id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btn_view_deal;
      TextView btnViewDeal = (TextView) rootView.findViewById(id);
      if (btnViewDeal == null) {
        break missingId;
      }

      id = R.id.cancel_container;
      LinearLayout cancelContainer = (LinearLayout) rootView.findViewById(id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = (TextView) rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.guest_rating;
      TextView guestRating = (TextView) rootView.findViewById(id);
      if (guestRating == null) {
        break missingId;
      }

      id = R.id.guest_rating_value;
      TextView guestRatingValue = (TextView) rootView.findViewById(id);
      if (guestRatingValue == null) {
        break missingId;
      }

      id = R.id.hotel_name;
      TextView hotelName = (TextView) rootView.findViewById(id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = (ImageView) rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.img_cancel_available;
      ImageView imgCancelAvailable = (ImageView) rootView.findViewById(id);
      if (imgCancelAvailable == null) {
        break missingId;
      }

      id = R.id.img_pay_later_available;
      ImageView imgPayLaterAvailable = (ImageView) rootView.findViewById(id);
      if (imgPayLaterAvailable == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pay_later_container;
      LinearLayout payLaterContainer = (LinearLayout) rootView.findViewById(id);
      if (payLaterContainer == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The card with id root_view goes into the rootView field; it is not this method's rootView
      // parameter, which is the whole row.
      MaterialCardView cardView = (MaterialCardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = (TextView) rootView.findViewById(id);
      if (tvProviderName == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout, and another root type throws
      // ClassCastException here even after every id was found.
      return new HotelFavItemBinding((ConstraintLayout) rootView, btnFav, btnViewDeal,
          cancelContainer, distance, guestRating, guestRatingValue, hotelName, imageBg,
          imgCancelAvailable, imgPayLaterAvailable, linearLayout, payLaterContainer, price,
          ratingBar, cardView, tvProviderName);
    }
    // getResourceName yields the full name, for example com.app.hotelbooking:id/price when the
    // price view is absent. When several views are missing, only the first in lookup order is
    // reported: with distance and price both missing, distance is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
