/*
 * Binds the layout_favourites_empty layout, whose root LinearLayout is also exposed as
 * layoutEmptyFavourites. No child lookups take place: bind checks the root for null, casts it, and
 * stores it in both fields.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class LayoutFavouritesEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmptyFavourites;

  private LayoutFavouritesEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmptyFavourites) {
    this.rootView = rootView;
    this.layoutEmptyFavourites = layoutEmptyFavourites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavouritesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavouritesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_favourites_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavouritesEmptyBinding bind(@NonNull View rootView) {
    // A null root fails immediately with the message "rootView". No ID lookup exists to report on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, not a found child, so layoutEmptyFavourites and getRoot
    // always return one LinearLayout. A root of another class throws ClassCastException here.
    LinearLayout layoutEmptyFavourites = (LinearLayout) rootView;

    return new LayoutFavouritesEmptyBinding((LinearLayout) rootView, layoutEmptyFavourites);
  }
}
