/*
 * Typed entry points for the amenities layout. They expose its back button, apply button, amenity
 * list and title. The two inflate overloads without a component pass DataBindingUtil's default
 * component. Every path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_amenities, and the app's binder mapper builds ActivityAmenitiesBindingImpl for
 * it.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.R;

/**
 * Abstract data-binding base for activity_amenities. ActivityAmenitiesBindingImpl supplies the
 * state tracking.
 */
public abstract class ActivityAmenitiesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final RecyclerView recyclerAmenity;

  @NonNull
  public final TextView txtTitle;

  /**
   * The Impl passes the views in this parameter order (backButton, btnApply, recyclerAmenity,
   * txtTitle), which does not match their slot order.
   */
  protected ActivityAmenitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, Button btnApply, RecyclerView recyclerAmenity,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.btnApply = btnApply;
    this.recyclerAmenity = recyclerAmenity;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A missing component becomes the default from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return ViewDataBinding.<ActivityAmenitiesBinding>inflateInternal(inflater, R.layout.activity_amenities, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<ActivityAmenitiesBinding>inflateInternal(inflater, R.layout.activity_amenities, null, false, component);
  }

  public static ActivityAmenitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAmenitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper accepting the root tag; a wrong tag throws before the cast.
    return (ActivityAmenitiesBinding)bind(component, view, R.layout.activity_amenities);
  }
}
