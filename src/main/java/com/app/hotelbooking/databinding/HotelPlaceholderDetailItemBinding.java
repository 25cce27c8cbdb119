/*
 * Wraps the placeholder detail item layout, whose LinearLayout root is the only view it exposes.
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

public final class HotelPlaceholderDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HotelPlaceholderDetailItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelPlaceholderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelPlaceholderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with the parent's layout params; attaching happens only on request below.
    View root = inflater.inflate(R.layout.hotel_placeholder_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelPlaceholderDetailItemBinding bind(@NonNull View rootView) {
    // With no child lookups, the root is the only thing checked: a null root throws
    // NullPointerException naming the parameter, and a root that is not a LinearLayout throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HotelPlaceholderDetailItemBinding((LinearLayout) rootView);
  }
}
