/*
 * Binds the fragment_walk_through_third_page layout's LinearLayout root and three required child
 * views to public final fields. The inflate overloads create the hierarchy and end in bind, which
 * can also be called on a root inflated elsewhere. bind looks up each view by id under the root
 * and builds the object only when all are present. Otherwise it raises a NullPointerException
 * naming the first absent view's resource.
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

public final class FragmentWalkThroughThirdPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView profileTitle;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout walkThroughFinal;

  /**
   * Only bind reaches this constructor, after each view has passed its null check.
   */
  private FragmentWalkThroughThirdPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView profileTitle, @NonNull LinearLayout relativeLayout,
      @NonNull RelativeLayout walkThroughFinal) {
    this.rootView = rootView;
    this.profileTitle = profileTitle;
    this.relativeLayout = relativeLayout;
    this.walkThroughFinal = walkThroughFinal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkThroughThirdPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkThroughThirdPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView by hand means the parent only shapes layout
    // parameters unless attachment is requested. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_walk_through_third_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkThroughThirdPageBinding bind(@NonNull View rootView) {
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

      id = R.id.walk_through_final;
      RelativeLayout walkThroughFinal = rootView.findViewById(id);
      if (walkThroughFinal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException;
      // the three children have already been found.
      return new FragmentWalkThroughThirdPageBinding((LinearLayout) rootView, profileTitle,
          relativeLayout, walkThroughFinal);
    }
    // For example, if walk_through_final is absent, both earlier lookups succeeded and the message
    // names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
