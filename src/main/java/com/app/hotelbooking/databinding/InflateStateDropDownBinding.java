/*
 * Binds a layout whose root is itself an AppCompatTextView: bind does no lookups, and getRoot()
 * and stateDropDown both return that same object.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class InflateStateDropDownBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same instance as the private root field, so changes made through either reference affect the
   * one view.
   */
  @NonNull
  public final AppCompatTextView stateDropDown;

  private InflateStateDropDownBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView stateDropDown) {
    this.rootView = rootView;
    this.stateDropDown = stateDropDown;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateStateDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateStateDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflate_state_drop_down, parent, false);
    // Attaching is manual and comes after inflation, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateStateDropDownBinding bind(@NonNull View rootView) {
    // Null must be stopped here, since casting null succeeds and would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is any other view type; no id is
    // checked.
    AppCompatTextView stateDropDown = (AppCompatTextView) rootView;

    return new InflateStateDropDownBinding((AppCompatTextView) rootView, stateDropDown);
  }
}
