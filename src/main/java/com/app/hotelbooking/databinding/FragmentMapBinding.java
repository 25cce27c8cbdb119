/*
 * Declares the typed fields and static factories for the map screen's data-binding layout.
 * Subclasses supply the views through the protected constructor. The inflate and bind methods
 * route through ViewDataBinding, which inflates or maps the layout and creates the concrete
 * binding. The non-deprecated overloads use DataBindingUtil's default component, and the
 * deprecated ones accept a component explicitly. The eight fields cover a map container, a hotel
 * RecyclerView, a shimmer layout, a progress bar and a few buttons and containers.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView location;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerHotelDetails;

  @NonNull
  public final ShimmerFrameLayout shimmerHotelMapContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is passed straight
   * to ViewDataBinding together with the component and root.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backButton, LinearLayout buttonContainer, LinearLayout filterContainer,
      ImageView location, FrameLayout mapContainer, ProgressBar progressBar,
      RecyclerView recyclerHotelDetails, ShimmerFrameLayout shimmerHotelMapContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonContainer = buttonContainer;
    this.filterContainer = filterContainer;
    this.location = location;
    this.mapContainer = mapContainer;
    this.progressBar = progressBar;
    this.recyclerHotelDetails = recyclerHotelDetails;
    this.shimmerHotelMapContainer = shimmerHotelMapContainer;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one; the work is done by the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_map under root and returns the binding created
    // for it, which the type argument fixes as FragmentMapBinding.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned binding's root is detached.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind locates the binding for this layout on view. The cast assumes that binding
    // belongs to fragment_map.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
