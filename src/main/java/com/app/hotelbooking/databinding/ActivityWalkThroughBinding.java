/*
 * Holds the views of the walkthrough layout as a plain view binding, with no variables and no
 * dirty tracking. Both inflate overloads go through bind, which looks up each required view once
 * and fails on the first one missing. The fields are final and are set only in the private
 * constructor.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.hotelbooking.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.activity_walk_through. All three are required, and the root must be
 * a LinearLayout.
 */
public final class ActivityWalkThroughBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final ViewPager walkthroughViewPager;

  private ActivityWalkThroughBinding(@NonNull LinearLayout rootView, @NonNull TabLayout indicator,
      @NonNull MaterialButton searchButton, @NonNull ViewPager walkthroughViewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.searchButton = searchButton;
    this.walkthroughViewPager = walkthroughViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than the parent. That root is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_walk_through, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkThroughBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error, with id still holding
    // the id that was missing.
    missingId: {
      id = R.id.indicator;
      TabLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.search_button;
      MaterialButton searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.walkthrough_view_pager;
      ViewPager walkthroughViewPager = rootView.findViewById(id);
      if (walkthroughViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityWalkThroughBinding((LinearLayout) rootView, indicator, searchButton,
          walkthroughViewPager);
    }
    // getResourceName gives the full "package:id/entry" form, for example
    // "com.app.hotelbooking:id/search_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
