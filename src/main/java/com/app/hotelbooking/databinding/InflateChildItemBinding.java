/*
 * Binds a child-count row layout: a LinearLayout root with a name text, a count text and two
 * images for decreasing and increasing. bind looks up all four children in a fixed order and
 * throws at the first missing one, naming its resource. The inflate overloads inflate the layout
 * detached, attach it on request and then call bind. The fields are final, so a binding keeps the
 * same four views for its lifetime.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class InflateChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A text view only; this class keeps no count value of its own.
   */
  @NonNull
  public final AppCompatTextView childCount;

  @NonNull
  public final AppCompatTextView childName;

  @NonNull
  public final ImageView decreaseChildrenCount;

  @NonNull
  public final ImageView incrementChildCount;

  private InflateChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView childCount, @NonNull AppCompatTextView childName,
      @NonNull ImageView decreaseChildrenCount, @NonNull ImageView incrementChildCount) {
    this.rootView = rootView;
    this.childCount = childCount;
    this.childName = childName;
    this.decreaseChildrenCount = decreaseChildrenCount;
    this.incrementChildCount = incrementChildCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but without adding the view; adding is left to the
    // step below.
    View root = inflater.inflate(R.layout.inflate_child_item, parent, false);
    if (attachToParent) {
      // Runs only when asked; with a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateChildItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The lookups run in this order: count, name, decrease, increase. For example, if only
      // increment_child_count is absent, the first three lookups succeed and the message names
      // that id.
      id = R.id.child_count;
      AppCompatTextView childCount = rootView.findViewById(id);
      if (childCount == null) {
        break missingId;
      }

      id = R.id.child_name;
      AppCompatTextView childName = rootView.findViewById(id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.decrease_children_count;
      ImageView decreaseChildrenCount = rootView.findViewById(id);
      if (decreaseChildrenCount == null) {
        break missingId;
      }

      id = R.id.increment_child_count;
      ImageView incrementChildCount = rootView.findViewById(id);
      if (incrementChildCount == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root must be a LinearLayout for the
      // cast.
      return new InflateChildItemBinding((LinearLayout) rootView, childCount, childName,
          decreaseChildrenCount, incrementChildCount);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
