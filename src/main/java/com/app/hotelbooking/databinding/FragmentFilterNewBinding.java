/*
 * Declares the binding type for the fragment_filter_new layout, with one public final field per
 * view that has an id. The protected constructor fills those fields once, from views a subclass
 * has already located. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, which builds the matching subclass, while the bind methods wrap
 * a view that is already inflated. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.hotelbooking.R;
import com.google.android.material.slider.RangeSlider;

/**
 * Abstract: the concrete instance, with its rebinding logic, comes from inflateInternal or bind,
 * and callers only read the view fields.
 */
public abstract class FragmentFilterNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout amenitiesContainer;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout btnContainer;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatTextView rating1;

  @NonNull
  public final AppCompatTextView rating2;

  @NonNull
  public final AppCompatTextView rating3;

  @NonNull
  public final AppCompatTextView rating4;

  @NonNull
  public final AppCompatTextView rating5;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout searchButton;

  /**
   * A RangeSlider holds several thumb values rather than a single one.
   */
  @NonNull
  public final RangeSlider seekbarPrice;

  @NonNull
  public final AppCompatSpinner spinnerPrice;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout themeContainer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final AppCompatTextView txtPriceMax;

  @NonNull
  public final AppCompatTextView txtPriceMaxSymbol;

  @NonNull
  public final AppCompatTextView txtPriceMin;

  @NonNull
  public final AppCompatTextView txtPriceMinSymbol;

  @NonNull
  public final TextView txtReset;

  /**
   * Parameters arrive in alphabetical order of field name, and each is stored unchanged. Because a
   * subclass passes views by position, swapping two parameters of the same type would wire the
   * wrong views without any error. _localFieldCount is the number of observable fields the base
   * class tracks.
   */
  protected FragmentFilterNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout amenitiesContainer, AppCompatImageView backButton, FrameLayout btnContainer,
      View dividerView, ImageView imageView2, AppCompatTextView rating1, AppCompatTextView rating2,
      AppCompatTextView rating3, AppCompatTextView rating4, AppCompatTextView rating5,
      NestedScrollView scrollView, ConstraintLayout searchButton, RangeSlider seekbarPrice,
      AppCompatSpinner spinnerPrice, ImageView star1, ImageView star2, ImageView star3,
      ImageView star4, ImageView star5, TextView textView2, RelativeLayout themeContainer,
      RelativeLayout toolbar, TextView txtFilter, AppCompatTextView txtPriceMax,
      AppCompatTextView txtPriceMaxSymbol, AppCompatTextView txtPriceMin,
      AppCompatTextView txtPriceMinSymbol, TextView txtReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenitiesContainer = amenitiesContainer;
    this.backButton = backButton;
    this.btnContainer = btnContainer;
    this.dividerView = dividerView;
    this.imageView2 = imageView2;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.scrollView = scrollView;
    this.searchButton = searchButton;
    this.seekbarPrice = seekbarPrice;
    this.spinnerPrice = spinnerPrice;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.textView2 = textView2;
    this.themeContainer = themeContainer;
    this.toolbar = toolbar;
    this.txtFilter = txtFilter;
    this.txtPriceMax = txtPriceMax;
    this.txtPriceMaxSymbol = txtPriceMaxSymbol;
    this.txtPriceMin = txtPriceMin;
    this.txtPriceMinSymbol = txtPriceMinSymbol;
    this.txtReset = txtReset;
  }

  @NonNull
  public static FragmentFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_filter_new against root, attaching only when
    // attachToRoot is true, and returns the binding built for it. Passing a root without attaching
    // still lets the parent's layout params apply.
    return ViewDataBinding.<FragmentFilterNewBinding>inflateInternal(inflater, R.layout.fragment_filter_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, matching the one-argument inflate above.
    return ViewDataBinding.<FragmentFilterNewBinding>inflateInternal(inflater, R.layout.fragment_filter_new, null, false, component);
  }

  public static FragmentFilterNewBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from R.layout.fragment_filter_new. It uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding class registered for the layout id and builds it over view.
    // The cast assumes that class is a FragmentFilterNewBinding.
    return (FragmentFilterNewBinding)bind(component, view, R.layout.fragment_filter_new);
  }
}
