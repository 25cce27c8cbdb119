/*
 * Abstract data-binding holder for the filter screen layout, exposing 44 views as public final
 * fields. A subclass sets these fields once through the protected constructor. The static inflate
 * and bind overloads pass creation to ViewDataBinding with R.layout.fragment_filter, defaulting to
 * DataBindingUtil's component when none is given. Callers get a populated instance typed as this
 * abstract class and reach its sliders, lists, star rows, labels and buttons directly. No field is
 * reassigned after construction.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.R;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;

public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout btnContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout moreFacility;

  @NonNull
  public final LinearLayout moreProperty;

  @NonNull
  public final RecyclerView recyclerFacility;

  @NonNull
  public final RecyclerView recyclerMealsAndPayments;

  @NonNull
  public final RecyclerView recyclerPropertyType;

  /**
   * A LinearLayout, not a RecyclerView; the list itself is recyclerPropertyType.
   */
  @NonNull
  public final LinearLayout recyclerPropertyTypeLayout;

  /**
   * A NestedScrollView, so it can hold the nested RecyclerViews above and still scroll as one.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A ConstraintLayout rather than a Button widget.
   */
  @NonNull
  public final ConstraintLayout searchButton;

  /**
   * Slider holds a single value, unlike seekbarPrice below.
   */
  @NonNull
  public final Slider seekbarDistance;

  /**
   * RangeSlider holds a list of values rather than one, so code reading it must handle more than a
   * single thumb.
   */
  @NonNull
  public final RangeSlider seekbarPrice;

  @NonNull
  public final Slider seekbarRating;

  /**
   * Star rows follow one pattern: row N is a LinearLayout followed by N ImageView fields, from
   * star1 with one image to star5 with five, fifteen images in all.
   */
  @NonNull
  public final LinearLayout star1;

  @NonNull
  public final ImageView star1Img;

  @NonNull
  public final LinearLayout star2;

  @NonNull
  public final ImageView star2Img1;

  @NonNull
  public final ImageView star2Img2;

  @NonNull
  public final LinearLayout star3;

  @NonNull
  public final ImageView star3Img1;

  @NonNull
  public final ImageView star3Img2;

  @NonNull
  public final ImageView star3Img3;

  @NonNull
  public final LinearLayout star4;

  @NonNull
  public final ImageView star4Img1;

  @NonNull
  public final ImageView star4Img2;

  @NonNull
  public final ImageView star4Img3;

  @NonNull
  public final ImageView star4Img4;

  @NonNull
  public final LinearLayout star5;

  @NonNull
  public final ImageView star5Img1;

  @NonNull
  public final ImageView star5Img2;

  @NonNull
  public final ImageView star5Img3;

  @NonNull
  public final ImageView star5Img4;

  @NonNull
  public final ImageView star5Img5;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView txtDistance;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final AppCompatTextView txtPriceMax;

  /**
   * Each price amount has its own separate symbol view, so minimum and maximum take four text
   * views together.
   */
  @NonNull
  public final AppCompatTextView txtPriceMaxSymbol;

  @NonNull
  public final AppCompatTextView txtPriceMin;

  @NonNull
  public final AppCompatTextView txtPriceMinSymbol;

  @NonNull
  public final AppCompatTextView txtRating;

  @NonNull
  public final TextView txtReset;

  /**
   * The parameters are unannotated and many share a type, so a subclass must pass them in exactly
   * this order. Swapping star2Img1 and star2Img2, for instance, still compiles but exchanges the
   * two views.
   */
  protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, FrameLayout btnContainer, ImageView imageView2,
      LinearLayout moreFacility, LinearLayout moreProperty, RecyclerView recyclerFacility,
      RecyclerView recyclerMealsAndPayments, RecyclerView recyclerPropertyType,
      LinearLayout recyclerPropertyTypeLayout, NestedScrollView scrollView,
      ConstraintLayout searchButton, Slider seekbarDistance, RangeSlider seekbarPrice,
      Slider seekbarRating, LinearLayout star1, ImageView star1Img, LinearLayout star2,
      ImageView star2Img1, ImageView star2Img2, LinearLayout star3, ImageView star3Img1,
      ImageView star3Img2, ImageView star3Img3, LinearLayout star4, ImageView star4Img1,
      ImageView star4Img2, ImageView star4Img3, ImageView star4Img4, LinearLayout star5,
      ImageView star5Img1, ImageView star5Img2, ImageView star5Img3, ImageView star5Img4,
      ImageView star5Img5, TextView textView2, RelativeLayout toolbar,
      AppCompatTextView txtDistance, TextView txtFilter, AppCompatTextView txtPriceMax,
      AppCompatTextView txtPriceMaxSymbol, AppCompatTextView txtPriceMin,
      AppCompatTextView txtPriceMinSymbol, AppCompatTextView txtRating, TextView txtReset) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.btnContainer = btnContainer;
    this.imageView2 = imageView2;
    this.moreFacility = moreFacility;
    this.moreProperty = moreProperty;
    this.recyclerFacility = recyclerFacility;
    this.recyclerMealsAndPayments = recyclerMealsAndPayments;
    this.recyclerPropertyType = recyclerPropertyType;
    this.recyclerPropertyTypeLayout = recyclerPropertyTypeLayout;
    this.scrollView = scrollView;
    this.searchButton = searchButton;
    this.seekbarDistance = seekbarDistance;
    this.seekbarPrice = seekbarPrice;
    this.seekbarRating = seekbarRating;
    this.star1 = star1;
    this.star1Img = star1Img;
    this.star2 = star2;
    this.star2Img1 = star2Img1;
    this.star2Img2 = star2Img2;
    this.star3 = star3;
    this.star3Img1 = star3Img1;
    this.star3Img2 = star3Img2;
    this.star3Img3 = star3Img3;
    this.star4 = star4;
    this.star4Img1 = star4Img1;
    this.star4Img2 = star4Img2;
    this.star4Img3 = star4Img3;
    this.star4Img4 = star4Img4;
    this.star5 = star5;
    this.star5Img1 = star5Img1;
    this.star5Img2 = star5Img2;
    this.star5Img3 = star5Img3;
    this.star5Img4 = star5Img4;
    this.star5Img5 = star5Img5;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.txtDistance = txtDistance;
    this.txtFilter = txtFilter;
    this.txtPriceMax = txtPriceMax;
    this.txtPriceMaxSymbol = txtPriceMaxSymbol;
    this.txtPriceMin = txtPriceMin;
    this.txtPriceMinSymbol = txtPriceMinSymbol;
    this.txtRating = txtRating;
    this.txtReset = txtReset;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment is left to the inflater through attachToRoot, unlike the view-binding classes
    // that call addView themselves.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated without parent layout params and is not attached.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
  }

  public static FragmentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_filter.
    return (FragmentFilterBinding)bind(component, view, R.layout.fragment_filter);
  }
}
