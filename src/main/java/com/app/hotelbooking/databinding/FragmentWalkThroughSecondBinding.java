/*
 * Binds the fragment_walk_through_second layout's LinearLayout root and three required child views
 * to public final fields. Either inflate overload builds the hierarchy and hands the root to bind.
 * bind searches under that root only, so profile_title and relativeLayout ids that also occur in
 * other layouts do not interfere. When every view is found it calls the private constructor;
 * otherwise it throws with the first missing resource name.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class FragmentWalkThroughSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView profileTitle;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout walkThroughSecond;

  /**
   * The constructor is private, so bind's null checks are the only way in and every field is
   * non-null.
   */
  private FragmentWalkThroughSecondBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView profileTitle, @NonNull LinearLayout relativeLayout,
      @NonNull RelativeLayout walkThroughSecond) {
    this.rootView = rootView;
    this.profileTitle = profileTitle;
    this.relativeLayout = relativeLayout;
    this.walkThroughSecond = walkThroughSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkThroughSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root comes back without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkThroughSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView then attaches only on request, which needs
    // a non-null parent. bind still runs after addView, so a missing view throws with the root
    // already added.
    View root = inflater.inflate(R.layout.fragment_walk_through_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkThroughSecondBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.profile_title;
      AppCompatTextView profileTitle = rootView.findViewById(id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.walk_through_second;
      RelativeLayout walkThroughSecond = rootView.findViewById(id);
      if (walkThroughSecond == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must itself be a LinearLayout, or the
      // cast throws.
      return new FragmentWalkThroughSecondBinding((LinearLayout) rootView, profileTitle,
          relativeLayout, walkThroughSecond);
    }
    // id keeps the failing lookup. For example, a missing profile_title stops the search at once
    // and names profile_title, even if the other two views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
