/*
 * Declares typed view fields for the gallery_fragment layout on top of the data binding runtime
 * instead of plain view binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the layout id, and bind uses ViewDataBinding's static bind with the same id. The runtime
 * therefore builds the concrete subclass, which supplies the view references. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(); the deprecated ones take the
 * component explicitly.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.R;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

public abstract class GalleryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerGallery;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final ScrollGalleryView scrollGallery;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass resolves the five views before calling this constructor. _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  protected GalleryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, RecyclerView recyclerGallery, LinearLayout relativeLayout,
      ScrollGalleryView scrollGallery, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerGallery = recyclerGallery;
    this.relativeLayout = relativeLayout;
    this.scrollGallery = scrollGallery;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the runtime, so the root is attached by the framework when
    // asked, with no manual addView.
    return ViewDataBinding.<GalleryFragmentBinding>inflateInternal(inflater, R.layout.gallery_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<GalleryFragmentBinding>inflateInternal(inflater, R.layout.gallery_fragment, null, false, component);
  }

  public static GalleryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id resolves to a GalleryFragmentBinding subclass; the result is
    // whatever binding the runtime builds for this view.
    return (GalleryFragmentBinding)bind(component, view, R.layout.gallery_fragment);
  }
}
