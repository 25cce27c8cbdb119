/*
 * Data-binding base type for the details placeholder layout. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.details_placeholder_layout. The
 * overloads without a component argument fill in DataBindingUtil's default component. The
 * data-binding framework picks the concrete instance for that layout, so callers see only this
 * abstract type.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.hotelbooking.R;

public abstract class DetailsPlaceholderLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is forwarded
   * unchanged.
   */
  protected DetailsPlaceholderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DetailsPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachment is left to the inflater through attachToRoot.
    return ViewDataBinding.<DetailsPlaceholderLayoutBinding>inflateInternal(inflater, R.layout.details_placeholder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return ViewDataBinding.<DetailsPlaceholderLayoutBinding>inflateInternal(inflater, R.layout.details_placeholder_layout, null, false, component);
  }

  public static DetailsPlaceholderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsPlaceholderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from details_placeholder_layout for this cast to hold.
    return (DetailsPlaceholderLayoutBinding)bind(component, view, R.layout.details_placeholder_layout);
  }
}
