/*
 * Binds the nav_header_main layout, a RelativeLayout root with four required children: btnSignIn,
 * ivProfile, llProfile and tvName. inflate creates the view without attaching it, optionally adds
 * it to the parent, and passes it to bind. bind looks the four children up in that order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final TextView tvName;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSignIn, @NonNull CircleImageView ivProfile,
      @NonNull LinearLayout llProfile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.ivProfile = ivProfile;
    this.llProfile = llProfile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call. id then holds the ID that was not found.
    missingId: {
      id = R.id.btnSignIn;
      MaterialButton btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      // The found view is assigned to a CircleImageView variable. A view with this ID but of
      // another class throws ClassCastException here rather than breaking to the missing-ID path.
      CircleImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views. The root cast to
      // RelativeLayout throws ClassCastException for any other root class.
      return new NavHeaderMainBinding((RelativeLayout) rootView, btnSignIn, ivProfile, llProfile,
          tvName);
    }
    // Produces the message for the first absent ID. For example, if only tvName is missing, id is
    // R.id.tvName and its resource name is appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
