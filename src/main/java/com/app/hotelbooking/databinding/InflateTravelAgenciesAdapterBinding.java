/*
 * Wraps the root of the inflate_travel_agencies_adapter layout in a ViewBinding that exposes no
 * child views, only the root LinearLayout. Both inflate overloads end in bind, which checks the
 * root for null and casts it.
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

public final class InflateTravelAgenciesAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private InflateTravelAgenciesAdapterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateTravelAgenciesAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateTravelAgenciesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.inflate_travel_agencies_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateTravelAgenciesAdapterBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". Without this check, the cast and
    // constructor would accept it silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InflateTravelAgenciesAdapterBinding((LinearLayout) rootView);
  }
}
