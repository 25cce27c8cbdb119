/*
 * Holds direct references to the views of the fragment_guest layout: a MaterialButton, six
 * ImageViews, a RecyclerView and four TextViews, so callers avoid repeated lookups. inflate
 * creates the layout and passes its root to bind. bind finds each required view by id and
 * constructs the binding only when all twelve are present; otherwise it throws, naming the first
 * missing id.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding for {@link androidx.viewbinding.ViewBinding ViewBinding} for layout
 * {@code R.layout.fragment_guest}
 */
public final class FragmentGuestBinding implements ViewBinding {
  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView minusAdults;

  @NonNull
  public final ImageView minusChildren;

  @NonNull
  public final ImageView minusRooms;

  @NonNull
  public final ImageView plusAdults;

  @NonNull
  public final ImageView plusChildren;

  @NonNull
  public final ImageView plusRooms;

  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final TextView tvAdults;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChildren;

  @NonNull
  public final TextView tvRooms;

  /**
   * The layout's top view. bind casts the view it is given to RelativeLayout, so a layout with
   * another root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  private FragmentGuestBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull ImageView minusAdults, @NonNull ImageView minusChildren,
      @NonNull ImageView minusRooms, @NonNull ImageView plusAdults, @NonNull ImageView plusChildren,
      @NonNull ImageView plusRooms, @NonNull RecyclerView rvRooms, @NonNull TextView tvAdults,
      @NonNull TextView tvCancel, @NonNull TextView tvChildren, @NonNull TextView tvRooms) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.minusAdults = minusAdults;
    this.minusChildren = minusChildren;
    this.minusRooms = minusRooms;
    this.plusAdults = plusAdults;
    this.plusChildren = plusChildren;
    this.plusRooms = plusRooms;
    this.rvRooms = rvRooms;
    this.tvAdults = tvAdults;
    this.tvCancel = tvCancel;
    this.tvChildren = tvChildren;
    this.tvRooms = tvRooms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout root itself, then
    // attaches it by hand. Inflating against parent still applies the parent's layout params to
    // the root.
    View root = inflater.inflate(R.layout.fragment_guest, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view fails only once root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGuestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so reaching the return means
    // all twelve views were found. Lookups run in the listed order, so only the first missing id
    // is reported. For example, if tvCancel and tvRooms are both absent, id still holds
    // R.id.tvCancel.
    missingId: {
      id = R.id.btnDone;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. A view of another type under this id throws ClassCastException instead.
      MaterialButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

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

      id = R.id.minusRooms;
      ImageView minusRooms = rootView.findViewById(id);
      if (minusRooms == null) {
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

      id = R.id.plusRooms;
      ImageView plusRooms = rootView.findViewById(id);
      if (plusRooms == null) {
        break missingId;
      }

      id = R.id.rvRooms;
      RecyclerView rvRooms = rootView.findViewById(id);
      if (rvRooms == null) {
        break missingId;
      }

      id = R.id.tvAdults;
      TextView tvAdults = rootView.findViewById(id);
      if (tvAdults == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChildren;
      TextView tvChildren = rootView.findViewById(id);
      if (tvChildren == null) {
        break missingId;
      }

      id = R.id.tvRooms;
      TextView tvRooms = rootView.findViewById(id);
      if (tvRooms == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, which throws ClassCastException if the layout's
      // root is some other type.
      return new FragmentGuestBinding((RelativeLayout) rootView, btnDone, minusAdults, minusChildren,
          minusRooms, plusAdults, plusChildren, plusRooms, rvRooms, tvAdults, tvCancel, tvChildren,
          tvRooms);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
