/*
 * Gives typed access to the views of the hotel_details_fragment layout and provides the static
 * ways to obtain that access. The inflate overloads build a new view tree, and the bind overloads
 * attach to a tree that already exists. The overloads that take no component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. The library then constructs HotelDetailsFragmentBindingImpl, whose
 * constructor hands every view reference to this class's constructor, so each field is set once
 * and never changes.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.hotelbooking.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;

public abstract class HotelDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ToggleButton btnFav;

  @NonNull
  public final TextView btnMap;

  @NonNull
  public final ImageView btnShare;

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
  public final TextView imageCount;

  @NonNull
  public final ViewPager imageViewSlider;

  @NonNull
  public final BubblePageIndicator indicator;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerHotelListContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final ViewPager viewpagerTab;

  /**
   * Only subclasses call this. They pass the views already located in the inflated tree, in
   * parameter order, and each view is stored once in its final field. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the binding will watch;
   * HotelDetailsFragmentBindingImpl passes 0.
   */
  protected HotelDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, ToggleButton btnFav, TextView btnMap, ImageView btnShare,
      TextView distance, TextView guestRating, TextView guestRatingValue, TextView hotelName,
      ImageView imageBg, TextView imageCount, ViewPager imageViewSlider,
      BubblePageIndicator indicator, RatingBar ratingBar, NestedScrollView scrollView,
      ShimmerFrameLayout shimmerHotelListContainer, TabLayout tabLayout, TextView tvReviews,
      ViewPager viewpagerTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.btnFav = btnFav;
    this.btnMap = btnMap;
    this.btnShare = btnShare;
    this.distance = distance;
    this.guestRating = guestRating;
    this.guestRatingValue = guestRatingValue;
    this.hotelName = hotelName;
    this.imageBg = imageBg;
    this.imageCount = imageCount;
    this.imageViewSlider = imageViewSlider;
    this.indicator = indicator;
    this.ratingBar = ratingBar;
    this.scrollView = scrollView;
    this.shimmerHotelListContainer = shimmerHotelListContainer;
    this.tabLayout = tabLayout;
    this.tvReviews = tvReviews;
    this.viewpagerTab = viewpagerTab;
  }

  @NonNull
  public static HotelDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns whatever component was registered with
    // setDefaultComponent, and it may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotelDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root is inflated detached and its XML
    // layout parameters are not applied, so whoever later adds it to a container must supply them.
    return ViewDataBinding.<HotelDetailsFragmentBinding>inflateInternal(inflater, R.layout.hotel_details_fragment, null, false, component);
  }

  @NonNull
  public static HotelDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotelDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing the parent lets the root's layout parameters be built for that container even when
    // attachToParent is false; when it is true, the root is also added to parent.
    return ViewDataBinding.<HotelDetailsFragmentBinding>inflateInternal(inflater, R.layout.hotel_details_fragment, parent, attachToParent, component);
  }

  public static HotelDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can create the binding that belongs to
    // hotel_details_fragment, and the cast relies on view having been inflated from that layout.
    return (HotelDetailsFragmentBinding)bind(component, view, R.layout.hotel_details_fragment);
  }
}
