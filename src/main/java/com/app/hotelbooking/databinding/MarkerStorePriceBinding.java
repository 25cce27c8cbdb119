/*
 * Binds the marker_store_price layout, a RelativeLayout holding two required TextViews, price and
 * symbol. inflate creates the root and passes it to bind. bind finds both children by ID and
 * either builds the binding or throws a NullPointerException naming the missing ID.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class MarkerStorePriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView symbol;

  private MarkerStorePriceBinding(@NonNull RelativeLayout rootView, @NonNull TextView price,
      @NonNull TextView symbol) {
    this.rootView = rootView;
    this.price = price;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerStorePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerStorePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_store_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerStorePriceBinding bind(@NonNull View rootView) {
    int id;
    // price is looked up before symbol. If both are absent, only R.id.price is reported, because
    // the first break leaves id set to it.
    missingId: {
      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new MarkerStorePriceBinding((RelativeLayout) rootView, price, symbol);
    }
    // id still holds the failed lookup's ID, which is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
