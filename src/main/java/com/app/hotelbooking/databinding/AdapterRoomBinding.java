/*
 * Binds the adapter_room layout to twelve typed view fields: four ImageViews, four Spinners and
 * four TextViews, all found beneath a root LinearLayout. Callers either inflate the layout through
 * one of the two inflate overloads or pass an existing tree to bind. Both paths end in bind, which
 * fails as a whole if any one view is missing, so a built instance never holds a null field. The
 * fields are final and set once in the private constructor.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class AdapterRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView minusAdults;

  @NonNull
  public final ImageView minusChildren;

  @NonNull
  public final ImageView plusAdults;

  @NonNull
  public final ImageView plusChildren;

  @NonNull
  public final Spinner spAge1;

  @NonNull
  public final Spinner spAge2;

  @NonNull
  public final Spinner spAge3;

  @NonNull
  public final Spinner spAge4;

  @NonNull
  public final TextView tvAdults;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvChildren;

  @NonNull
  public final TextView tvTitle;

  private AdapterRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView minusAdults,
      @NonNull ImageView minusChildren, @NonNull ImageView plusAdults,
      @NonNull ImageView plusChildren, @NonNull Spinner spAge1, @NonNull Spinner spAge2,
      @NonNull Spinner spAge3, @NonNull Spinner spAge4, @NonNull TextView tvAdults,
      @NonNull TextView tvAgeTitle, @NonNull TextView tvChildren, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.minusAdults = minusAdults;
    this.minusChildren = minusChildren;
    this.plusAdults = plusAdults;
    this.plusChildren = plusChildren;
    this.spAge1 = spAge1;
    this.spAge2 = spAge2;
    this.spAge3 = spAge3;
    this.spAge4 = spAge4;
    this.tvAdults = tvAdults;
    this.tvAgeTitle = tvAgeTitle;
    this.tvChildren = tvChildren;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is detached and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static AdapterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters.
    // Attachment, when requested, is done by the explicit addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource ID in id before calling findViewById. A break out of this
    // block therefore leaves id at the first view, in the order listed, that could not be found.
    missingId: {
      id = R.id.minusAdults;
      ImageView minusAdults = rootView.findViewById(id);
      if (minusAdults == null) {
        break missingId;
      }

      id = R.id.minusChildren;
      ImageView minusChildren = rootView.findViewById(id);
      if (minusChildren == null) {
        break missingId;
      }

      id = R.id.plusAdults;
      ImageView plusAdults = rootView.findViewById(id);
      if (plusAdults == null) {
        break missingId;
      }

      id = R.id.plusChildren;
      ImageView plusChildren = rootView.findViewById(id);
      if (plusChildren == null) {
        break missingId;
      }

      id = R.id.spAge1;
      Spinner spAge1 = rootView.findViewById(id);
      if (spAge1 == null) {
        break missingId;
      }

      id = R.id.spAge2;
      Spinner spAge2 = rootView.findViewById(id);
      if (spAge2 == null) {
        break missingId;
      }

      id = R.id.spAge3;
      Spinner spAge3 = rootView.findViewById(id);
      if (spAge3 == null) {
        break missingId;
      }

      id = R.id.spAge4;
      Spinner spAge4 = rootView.findViewById(id);
      if (spAge4 == null) {
        break missingId;
      }

      id = R.id.tvAdults;
      TextView tvAdults = rootView.findViewById(id);
      if (tvAdults == null) {
        break missingId;
      }

      id = R.id.tvAgeTitle;
      TextView tvAgeTitle = rootView.findViewById(id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = R.id.tvChildren;
      TextView tvChildren = rootView.findViewById(id);
      if (tvChildren == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree whose root is another type ends in a
      // ClassCastException instead of the missing-view error.
      return new AdapterRoomBinding((LinearLayout) rootView, minusAdults, minusChildren, plusAdults,
          plusChildren, spAge1, spAge2, spAge3, spAge4, tvAdults, tvAgeTitle, tvChildren, tvTitle);
    }
    // Turns the numeric ID into its resource name; for example, a missing spAge3 gives a message
    // ending in a name of the form package:id/spAge3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
