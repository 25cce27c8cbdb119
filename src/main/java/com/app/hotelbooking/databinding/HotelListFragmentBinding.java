/*
 * Gives typed access to the 22 views of the hotel_list_fragment layout and provides the static
 * ways to obtain that access. The inflate overloads build a new tree and the bind overloads attach
 * to an existing one, and both delegate to ViewDataBinding with the hotel_list_fragment layout id.
 * Overloads without a component fill in DataBindingUtil's default component. The library chooses
 * the concrete subclass, whose constructor supplies every view through this class's constructor,
 * so each field is assigned once and never changes.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class HotelListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout bottomFilterContainer;

  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final Button btnClearLocation;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView hotelCount;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final LinearLayout noResultContainer;

  @NonNull
  public final MaterialCardView noResultFilterShow;

  @NonNull
  public final LinearLayout noResultHotelContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerFilter;

  @NonNull
  public final RecyclerView recyclerHotels;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerHotelContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerHotelListContainer;

  @NonNull
  public final TextView showResult;

  /**
   * Despite its name, this is a TextView, so callers get only text and view methods here, not
   * toolbar ones.
   */
  @NonNull
  public final TextView toolbar;

  @NonNull
  public final TextView tvAdult;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvSearchLoading;

  /**
   * Subclasses pass the views found in the inflated tree, one per parameter in this order. Several
   * parameters share a type, such as the LinearLayouts and the two ShimmerFrameLayouts, so the
   * order must be kept exactly to land each view in its field. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields watched.
   */
  protected HotelListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, LinearLayout bottomFilterContainer, Button btnClearFilter,
      Button btnClearLocation, TextView date, LinearLayout filterContainer, TextView hotelCount,
      LinearLayout mapContainer, LinearLayout noResultContainer,
      MaterialCardView noResultFilterShow, LinearLayout noResultHotelContainer,
      ProgressBar progressBar, RecyclerView recyclerFilter, RecyclerView recyclerHotels,
      NestedScrollView scrollView, ShimmerFrameLayout shimmerHotelContainer,
      ShimmerFrameLayout shimmerHotelListContainer, TextView showResult, TextView toolbar,
      TextView tvAdult, TextView tvRoom, TextView tvSearchLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomFilterContainer = bottomFilterContainer;
    this.btnClearFilter = btnClearFilter;
    this.btnClearLocation = btnClearLocation;
    this.date = date;
    this.filterContainer = filterContainer;
    this.hotelCount = hotelCount;
    this.mapContainer = mapContainer;
    this.noResultContainer = noResultContainer;
    this.noResultFilterShow = noResultFilterShow;
    this.noResultHotelContainer = noResultHotelContainer;
    this.progressBar = progressBar;
    this.recyclerFilter = recyclerFilter;
    this.recyclerHotels = recyclerHotels;
    this.scrollView = scrollView;
    this.shimmerHotelContainer = shimmerHotelContainer;
    this.shimmerHotelListContainer = shimmerHotelListContainer;
    this.showResult = showResult;
    this.toolbar = toolbar;
    this.tvAdult = tvAdult;
    this.tvRoom = tvRoom;
    this.tvSearchLoading = tvSearchLoading;
  }

  @NonNull
  public static HotelListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the component from DataBindingUtil.getDefaultComponent, which may be null if none
    // was registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotelListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent shapes the root's layout parameters even when attachToParent is false; when it is
    // true, the root is also added to parent.
    return ViewDataBinding.<HotelListFragmentBinding>inflateInternal(inflater, R.layout.hotel_list_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static HotelListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotelListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied, so whoever adds it to a
    // container must supply them.
    return ViewDataBinding.<HotelListFragmentBinding>inflateInternal(inflater, R.layout.hotel_list_fragment, null, false, component);
  }

  public static HotelListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from hotel_list_fragment. The layout id lets the library
    // create the matching binding, and the cast expects exactly that class.
    return (HotelListFragmentBinding)bind(component, view, R.layout.hotel_list_fragment);
  }
}
