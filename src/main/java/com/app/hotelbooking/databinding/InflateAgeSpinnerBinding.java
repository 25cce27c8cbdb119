/*
 * Binds the age spinner item layout, a LinearLayout root with one required text view. Both inflate
 * overloads inflate detached and then call bind, which looks up the text view and throws, naming
 * the missing id, if it is absent.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class InflateAgeSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an AppCompatTextView in the layout, because the lookup in bind is cast to that type.
   */
  @NonNull
  public final AppCompatTextView spinnerStateText;

  private InflateAgeSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView spinnerStateText) {
    this.rootView = rootView;
    this.spinnerStateText = spinnerStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateAgeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateAgeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the view is added below only when asked.
    View root = inflater.inflate(R.layout.inflate_age_spinner, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateAgeSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.spinner_state_text;
      // Assigning the result to AppCompatTextView casts it, so a plain TextView with this id
      // throws ClassCastException.
      AppCompatTextView spinnerStateText = rootView.findViewById(id);
      if (spinnerStateText == null) {
        break missingId;
      }

      return new InflateAgeSpinnerBinding((LinearLayout) rootView, spinnerStateText);
    }
    // Reached only after the break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
