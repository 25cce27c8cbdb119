/*
 * Binds the inflate_filter_shimmer layout: a LinearLayout root and a nested LinearLayout with id
 * bottom_filter_container, exposed as a public final field. inflate builds the tree and defers to
 * bind. bind finds the container, casts the root and builds the binding, or throws a
 * NullPointerException carrying the container's resource name when it is absent.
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

public final class InflateFilterShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by id within the tree, so it is a different view from the one getRoot returns unless
   * the root itself carries that id.
   */
  @NonNull
  public final LinearLayout bottomFilterContainer;

  private InflateFilterShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomFilterContainer) {
    this.rootView = rootView;
    this.bottomFilterContainer = bottomFilterContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateFilterShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateFilterShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflate_filter_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateFilterShimmerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_filter_container;
      LinearLayout bottomFilterContainer = rootView.findViewById(id);
      if (bottomFilterContainer == null) {
        break missingId;
      }

      return new InflateFilterShimmerBinding((LinearLayout) rootView, bottomFilterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
