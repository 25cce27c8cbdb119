/*
 * Wraps the meals-and-payment layout by holding only its LinearLayout root. An inflate overload
 * builds it from R.layout.inflate_meals_and_payment, and bind does no child lookups, so no
 * particular ids are required.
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

public final class InflateMealsAndPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private InflateMealsAndPaymentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateMealsAndPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateMealsAndPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflate_meals_and_payment, parent, false);
    // Attaching happens after inflation, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateMealsAndPaymentBinding bind(@NonNull View rootView) {
    // Null is rejected here because the cast below lets null through, which would make getRoot()
    // return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than LinearLayout throws ClassCastException.
    return new InflateMealsAndPaymentBinding((LinearLayout) rootView);
  }
}
