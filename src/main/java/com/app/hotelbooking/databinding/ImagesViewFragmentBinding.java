/*
 * Declares the abstract binding for the images view fragment layout, with one background image
 * field. Every inflate overload ends in inflateInternal with that layout id, and both bind
 * overloads end in the base-class bind. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.hotelbooking.R;

public abstract class ImagesViewFragmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that the subclass takes from its bindings array.
   */
  @NonNull
  public final ImageView imageBg;

  protected ImagesViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBg = imageBg;
  }

  @NonNull
  public static ImagesViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagesViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; root and attachToRoot decide the parent and attaching as for
    // LayoutInflater.
    return ViewDataBinding.<ImagesViewFragmentBinding>inflateInternal(inflater, R.layout.images_view_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ImagesViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagesViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attaching is off, so the returned root is detached.
    return ViewDataBinding.<ImagesViewFragmentBinding>inflateInternal(inflater, R.layout.images_view_fragment, null, false, component);
  }

  @NonNull
  public static ImagesViewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagesViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from the general binding type that the base class returns.
    return (ImagesViewFragmentBinding)bind(component, view, R.layout.images_view_fragment);
  }
}
