/*
 * Binds the property type item: a LinearLayout root with two AppCompatButtons. The inflate
 * overloads create the tree from R.layout.inflate_propert_type_item, and bind must find both
 * buttons before it builds the binding, so callers get both buttons non-null or an exception.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class InflatePropertTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button found under R.id.txt_property_type; it is non-null once the binding exists.
   */
  @NonNull
  public final AppCompatButton txtPropertyType;

  @NonNull
  public final AppCompatButton txtViewMore;

  private InflatePropertTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton txtPropertyType, @NonNull AppCompatButton txtViewMore) {
    this.rootView = rootView;
    this.txtPropertyType = txtPropertyType;
    this.txtViewMore = txtViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflatePropertTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatePropertTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the layout params come from it, while the view stays detached until
    // the explicit addView below.
    View root = inflater.inflate(R.layout.inflate_propert_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatePropertTypeItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // If only txt_view_more is missing, the property-type button is found and then discarded, and
    // the exception names txt_view_more.
    missingId: {
      id = R.id.txt_property_type;
      AppCompatButton txtPropertyType = rootView.findViewById(id);
      if (txtPropertyType == null) {
        break missingId;
      }

      id = R.id.txt_view_more;
      AppCompatButton txtViewMore = rootView.findViewById(id);
      if (txtViewMore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new InflatePropertTypeItemBinding((LinearLayout) rootView, txtPropertyType, txtViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource entry name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
