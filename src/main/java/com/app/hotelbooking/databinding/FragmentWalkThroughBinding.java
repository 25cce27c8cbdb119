/*
 * Binds the fragment_walk_through layout's LinearLayout root and three required child views to
 * public final fields. Both inflate overloads create the hierarchy and pass its root to bind. bind
 * checks each view and builds the instance through the private constructor, so a partly bound
 * object never exists. A missing view ends the process with a NullPointerException that carries
 * the view's resource name.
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

public final class FragmentWalkThroughBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView profileTitle;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout walkThroughFirst;

  private FragmentWalkThroughBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView profileTitle, @NonNull LinearLayout relativeLayout,
      @NonNull RelativeLayout walkThroughFirst) {
    this.rootView = rootView;
    this.profileTitle = profileTitle;
    this.relativeLayout = relativeLayout;
    this.walkThroughFirst = walkThroughFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind always gets the layout's own root. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkThroughBinding bind(@NonNull View rootView) {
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

      id = R.id.walk_through_first;
      RelativeLayout walkThroughFirst = rootView.findViewById(id);
      if (walkThroughFirst == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentWalkThroughBinding((LinearLayout) rootView, profileTitle, relativeLayout,
          walkThroughFirst);
    }
    // For example, if relativeLayout is missing, id was last set to R.id.relativeLayout and
    // walk_through_first is never looked up. getResourceName turns that id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
