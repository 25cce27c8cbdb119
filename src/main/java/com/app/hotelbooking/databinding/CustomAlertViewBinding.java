/*
 * Binds the custom_alert_view layout: a root LinearLayout containing an ImageView and a
 * RecyclerView. bind finds both by ID and throws if either is absent; the inflate overloads build
 * the tree and delegate to it.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class CustomAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btmClose;

  @NonNull
  public final RecyclerView recyclerFacility;

  private CustomAlertViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btmClose,
      @NonNull RecyclerView recyclerFacility) {
    this.rootView = rootView;
    this.btmClose = btmClose;
    this.recyclerFacility = recyclerFacility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // IDs in this layout use underscores. The lookups therefore use R.id.btm_close and
      // R.id.recycler_facility, while the fields carry the camel-case names btmClose and
      // recyclerFacility.
      id = R.id.btm_close;
      ImageView btmClose = rootView.findViewById(id);
      if (btmClose == null) {
        break missingId;
      }

      id = R.id.recycler_facility;
      RecyclerView recyclerFacility = rootView.findViewById(id);
      if (recyclerFacility == null) {
        break missingId;
      }

      // Reached only when both views were found; the root cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new CustomAlertViewBinding((LinearLayout) rootView, btmClose, recyclerFacility);
    }
    // For example, a missing recycler_facility leaves id at R.id.recycler_facility, giving a
    // message that ends in a name of the form package:id/recycler_facility.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
