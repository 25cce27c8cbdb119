/*
 * Binds the adapter_search_result_child layout, whose root is a RelativeLayout, to two
 * LinearLayouts and three AppCompatTextViews found beneath it. Both inflate overloads end in bind.
 * bind looks up each child by ID and constructs the instance only when all are present; otherwise
 * it throws with the name of the first missing ID. The root is exposed twice: privately through
 * getRoot and publicly as rlHolder.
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

public final class AdapterSearchResultChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHotel;

  @NonNull
  public final LinearLayout llTitles;

  /**
   * Same object that getRoot returns; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlHolder;

  @NonNull
  public final AppCompatTextView tvHotel;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterSearchResultChildBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHotel, @NonNull LinearLayout llTitles,
      @NonNull RelativeLayout rlHolder, @NonNull AppCompatTextView tvHotel,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llHotel = llHotel;
    this.llTitles = llTitles;
    this.rlHolder = rlHolder;
    this.tvHotel = tvHotel;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchResultChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchResultChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_search_result_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchResultChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llHotel;
      LinearLayout llHotel = rootView.findViewById(id);
      if (llHotel == null) {
        break missingId;
      }

      id = R.id.llTitles;
      LinearLayout llTitles = rootView.findViewById(id);
      if (llTitles == null) {
        break missingId;
      }

      // No lookup or null check is needed because this view is the root itself, and id is left
      // untouched. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlHolder = (RelativeLayout) rootView;

      id = R.id.tvHotel;
      AppCompatTextView tvHotel = rootView.findViewById(id);
      if (tvHotel == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first argument and rlHolder are the same root reference, cast once more for the
      // private field.
      return new AdapterSearchResultChildBinding((RelativeLayout) rootView, llHotel, llTitles,
          rlHolder, tvHotel, tvSubTitle, tvTitle);
    }
    // Reached only through a break, so id is the ID of the view whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
