/*
 * Wraps the hotel list row layout: an inflate overload builds the view tree from
 * R.layout.inflate_hotel_list_item, and bind then finds each of 21 child views by id and hands
 * them, with the root, to the private constructor. Callers reach the child views through the
 * public final fields and pass getRoot() to whatever hosts the row. bind also accepts a view
 * inflated elsewhere, but only if its root is a ConstraintLayout and every required id is present.
 * Otherwise it throws before any binding exists.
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
import androidx.viewpager.widget.ViewPager;

import com.app.hotelbooking.R;
import com.google.android.material.card.MaterialCardView;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;

public final class InflateHotelListItemBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout returned by getRoot(). It is separate from the public rootView
   * field, which holds the MaterialCardView found under R.id.root_view inside this tree.
   */
  private final ConstraintLayout rootView_;

  public final ImageView RightArrow;

  public final ToggleButton btnFav;

  public final TextView btnViewDeal;

  public final LinearLayout cancelContainer;

  public final TextView distance;

  public final TextView guestRating;

  public final TextView guestRatingValue;

  public final TextView hotelName;

  public final ImageView imageBg;

  public final TextView imageCount;

  public final ImageView imgCancelAvailable;

  public final ImageView imgPayLaterAvailable;

  /**
   * Page indicator from the bubblepagerindicator library; nothing in this class links it to
   * viewpagerImage.
   */
  public final BubblePageIndicator indicator;

  public final ImageView leftArrow;

  public final LinearLayout linearLayout;

  public final LinearLayout payLaterContainer;

  public final TextView price;

  public final RatingBar ratingBar;

  /**
   * Child card found by R.id.root_view, not the root of the inflated tree; use getRoot() for the
   * outermost view.
   */
  public final MaterialCardView rootView;

  public final TextView tvProviderName;

  public final ViewPager viewpagerImage;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the
   * binding's lifetime. The argument order must match the fields: many arguments share a view
   * type, so a swap would still compile and bind the wrong views.
   */
  private InflateHotelListItemBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView RightArrow,
      @NonNull ToggleButton btnFav, @NonNull TextView btnViewDeal, @NonNull LinearLayout cancelContainer,
      @NonNull TextView distance, @NonNull TextView guestRating, @NonNull TextView guestRatingValue,
      @NonNull TextView hotelName, @NonNull ImageView imageBg, @NonNull TextView imageCount,
      @NonNull ImageView imgCancelAvailable, @NonNull ImageView imgPayLaterAvailable,
      @NonNull BubblePageIndicator indicator, @NonNull ImageView leftArrow, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout payLaterContainer, @NonNull TextView price, @NonNull RatingBar ratingBar,
      @NonNull MaterialCardView rootView, @NonNull TextView tvProviderName, @NonNull ViewPager viewpagerImage) {
    this.rootView_ = rootView_;
    this.RightArrow = RightArrow;
    this.btnFav = btnFav;
    this.btnViewDeal = btnViewDeal;
    this.cancelContainer = cancelContainer;
    this.distance = distance;
    this.guestRating = guestRating;
    this.guestRatingValue = guestRatingValue;
    this.hotelName = hotelName;
    this.imageBg = imageBg;
    this.imageCount = imageCount;
    this.imgCancelAvailable = imgCancelAvailable;
    this.imgPayLaterAvailable = imgPayLaterAvailable;
    this.indicator = indicator;
    this.leftArrow = leftArrow;
    this.linearLayout = linearLayout;
    this.payLaterContainer = payLaterContainer;
    this.price = price;
    this.ratingBar = ratingBar;
    this.rootView = rootView;
    this.tvProviderName = tvProviderName;
    this.viewpagerImage = viewpagerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static InflateHotelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateHotelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than parent; a
    // non-null parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.inflate_hotel_list_item, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, a null parent fails
    // here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing id throws only after the row has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static InflateHotelListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // For example, if btn_view_deal is absent, the block is left with id equal to
    // R.id.btn_view_deal, and the RightArrow and btnFav results found so far are discarded.
    missingId: {
      id = R.id.RightArrow;
      // findViewById searches rootView itself as well as its descendants, so the root also matches
      // if it carries this id.
      ImageView RightArrow = rootView.findViewById(id);
      if (RightArrow == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      ToggleButton btnFav = rootView.findViewById(id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btn_view_deal;
      TextView btnViewDeal = rootView.findViewById(id);
      if (btnViewDeal == null) {
        break missingId;
      }

      id = R.id.cancel_container;
      LinearLayout cancelContainer = rootView.findViewById(id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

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

      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.imageCount;
      TextView imageCount = rootView.findViewById(id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.img_cancel_available;
      ImageView imgCancelAvailable = rootView.findViewById(id);
      if (imgCancelAvailable == null) {
        break missingId;
      }

      id = R.id.img_pay_later_available;
      ImageView imgPayLaterAvailable = rootView.findViewById(id);
      if (imgPayLaterAvailable == null) {
        break missingId;
      }

      id = R.id.indicator;
      BubblePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pay_later_container;
      LinearLayout payLaterContainer = rootView.findViewById(id);
      if (payLaterContainer == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local rootView_ is the MaterialCardView child, while the parameter rootView is the
      // whole tree. The names are reversed relative to the fields, where rootView_ is the root.
      MaterialCardView rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = rootView.findViewById(id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.viewpager_image;
      ViewPager viewpagerImage = rootView.findViewById(id);
      if (viewpagerImage == null) {
        break missingId;
      }

      // The cast makes the root's type a second requirement: a root that is not a ConstraintLayout
      // throws ClassCastException even when all 21 ids resolve.
      return new InflateHotelListItemBinding((ConstraintLayout) rootView, RightArrow, btnFav, btnViewDeal,
          cancelContainer, distance, guestRating, guestRatingValue, hotelName, imageBg, imageCount, imgCancelAvailable,
          imgPayLaterAvailable, indicator, leftArrow, linearLayout, payLaterContainer, price, ratingBar, rootView_,
          tvProviderName, viewpagerImage);
    }
    // Reached only through a break, so id names the first missing view; getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers must catch that type; the
    // message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
