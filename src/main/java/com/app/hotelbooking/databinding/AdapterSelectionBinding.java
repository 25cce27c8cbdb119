/*
 * Binds the adapter_selection layout: a root LinearLayout, also exposed as llHolder, holding a
 * CheckBox and two TextViews. bind finds the three children by ID, reuses the root for llHolder,
 * and throws a NullPointerException naming the first missing ID.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class AdapterSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llHolder;

  @NonNull
  public final TextView tvAbr;

  @NonNull
  public final TextView tvTitle;

  private AdapterSelectionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout llHolder, @NonNull TextView tvAbr, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.llHolder = llHolder;
    this.tvAbr = tvAbr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and without parent-derived layout
    // parameters; the caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // Taken from the root by cast instead of findViewById, so it cannot be missing. It sits
      // between the checkbox and tvAbr lookups without changing id.
      LinearLayout llHolder = (LinearLayout) rootView;

      id = R.id.tvAbr;
      TextView tvAbr = rootView.findViewById(id);
      if (tvAbr == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterSelectionBinding((LinearLayout) rootView, checkbox, llHolder, tvAbr,
          tvTitle);
    }
    // For example, if tvAbr is absent, the tvTitle lookup never runs and the message names tvAbr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
