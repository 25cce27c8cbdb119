/*
 * Declares the abstract data-binding type for the image view string fragment layout, holding its
 * background image. Every inflate and bind overload hands that layout id to the library. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one explicitly.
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

public abstract class ImageViewStringFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBg;

  /**
   * A subclass passes its own count of observed fields through to the base class, and then the
   * image it took from the bindings array.
   */
  protected ImageViewStringFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBg = imageBg;
  }

  @NonNull
  public static ImageViewStringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageViewStringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding; root and attachToRoot
    // behave as for LayoutInflater.
    return ViewDataBinding.<ImageViewStringFragmentBinding>inflateInternal(inflater, R.layout.image_view_string_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ImageViewStringFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageViewStringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root starts detached.
    return ViewDataBinding.<ImageViewStringFragmentBinding>inflateInternal(inflater, R.layout.image_view_string_fragment, null, false, component);
  }

  @NonNull
  public static ImageViewStringFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageViewStringFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a general binding for this layout id, which is cast to this
    // type.
    return (ImageViewStringFragmentBinding)bind(component, view, R.layout.image_view_string_fragment);
  }
}
