/*
 * Wraps the inflate_child_item_spinner layout so callers get its LinearLayout root, the
 * AppCompatTextView childName and the AppCompatSpinner spinnerChildAge as typed fields instead of
 * repeated findViewById calls. Both inflate overloads inflate the layout and hand the root to
 * bind. bind can also wrap a view inflated elsewhere; it looks up each view once and builds the
 * instance. The fields are final and set only through the private constructor, so a binding always
 * holds the views found at bind time.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class InflateChildItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView childName;

  @NonNull
  public final AppCompatSpinner spinnerChildAge;

  private InflateChildItemSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView childName, @NonNull AppCompatSpinner spinnerChildAge) {
    this.rootView = rootView;
    this.childName = childName;
    this.spinnerChildAge = spinnerChildAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateChildItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateChildItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply layout params without attaching; the view
    // is added below only when asked, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.inflate_child_item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateChildItemSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.child_name;
      AppCompatTextView childName = rootView.findViewById(id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.spinner_child_age;
      AppCompatSpinner spinnerChildAge = rootView.findViewById(id);
      if (spinnerChildAge == null) {
        break missingId;
      }

      return new InflateChildItemSpinnerBinding((LinearLayout) rootView, childName,
          spinnerChildAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
