/*
 * Wraps the root LinearLayout of the details placeholder item layout so callers get it back typed
 * through getRoot. No child views are exposed, so bind only checks for null and casts.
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

import java.util.Objects;

public final class DetailsPlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DetailsPlaceholderItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_placeholder_item, parent, false);
    // The parent is handed to the inflater only for layout params, and attaching is done here by
    // hand. A true attachToParent therefore needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPlaceholderItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the given root is not a LinearLayout.
    return new DetailsPlaceholderItemBinding((LinearLayout) rootView);
  }
}
