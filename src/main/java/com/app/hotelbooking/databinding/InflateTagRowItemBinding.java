/*
 * Binds R.layout.inflate_tag_row_item, whose root is a TextView that also serves as rowTitle, so
 * getRoot() and rowTitle refer to one view and bind performs no id lookups.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class InflateTagRowItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rowTitle;

  private InflateTagRowItemBinding(@NonNull TextView rootView, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateTagRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateTagRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies only layout params; attachment follows as a separate addView.
    View root = inflater.inflate(R.layout.inflate_tag_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateTagRowItemBinding bind(@NonNull View rootView) {
    // Explicit null check, since the casts below accept null and would yield a binding with null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than TextView or a subclass of it fails this cast.
    TextView rowTitle = (TextView) rootView;

    return new InflateTagRowItemBinding((TextView) rootView, rowTitle);
  }
}
