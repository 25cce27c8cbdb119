/*
 * Binds R.layout.inflate_spinner_price the same way InflateSpinnerBinding binds its layout: a
 * LinearLayout root plus one AppCompatTextView under R.id.spinner_state_text, resolved in bind.
 * The two classes have identical fields and steps and differ only in the layout that inflate
 * loads.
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

public final class InflateSpinnerPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after construction; this class never sets the text view's contents.
   */
  @NonNull
  public final AppCompatTextView spinnerStateText;

  private InflateSpinnerPriceBinding(@NonNull LinearLayout rootView,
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
  public static InflateSpinnerPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateSpinnerPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params; the attach below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.inflate_spinner_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateSpinnerPriceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // There is only one lookup; a miss leaves id at R.id.spinner_state_text, and the exception
    // carries that name.
    missingId: {
      id = R.id.spinner_state_text;
      AppCompatTextView spinnerStateText = rootView.findViewById(id);
      if (spinnerStateText == null) {
        break missingId;
      }

      return new InflateSpinnerPriceBinding((LinearLayout) rootView, spinnerStateText);
    }
    // The resource name is looked up only on failure, so a successful bind never calls
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
