/*
 * Gives typed access to the guest-count bottom sheet layout. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up ten child views by ID and hands them, with the
 * root, to the private constructor. The result holds a done button and, for each of adults,
 * children and rooms, a minus icon, a plus icon and a text view. These fields are fixed once the
 * object exists. Callers inflate or bind first, then read the fields, and attach or return the
 * view from getRoot.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public final class FragmentGuestBottomBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, whose return type stays LinearLayout to match the
   * cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvAdults;

  @NonNull
  public final TextView tvChildren;

  @NonNull
  public final TextView tvRooms;

  /**
   * Only bind reaches this, and only after every lookup returned a view, so each argument is
   * non-null by then.
   */
  private FragmentGuestBottomBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ImageView minusAdults,
      @NonNull ImageView minusChildren, @NonNull ImageView minusRooms,
      @NonNull ImageView plusAdults, @NonNull ImageView plusChildren, @NonNull ImageView plusRooms,
      @NonNull TextView tvAdults, @NonNull TextView tvChildren, @NonNull TextView tvRooms) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.minusAdults = minusAdults;
    this.minusChildren = minusChildren;
    this.minusRooms = minusRooms;
    this.plusAdults = plusAdults;
    this.plusChildren = plusChildren;
    this.plusRooms = plusRooms;
    this.tvAdults = tvAdults;
    this.tvChildren = tvChildren;
    this.tvRooms = tvRooms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent, when given, still supplies layout parameters. Attaching happens by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guest_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the ID that was not found.
    missingId: {
      id = R.id.btnDone;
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

      id = R.id.tvAdults;
      TextView tvAdults = rootView.findViewById(id);
      if (tvAdults == null) {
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

      // The cast requires the bound view to be a LinearLayout; binding any other view type throws
      // ClassCastException.
      return new FragmentGuestBottomBinding((LinearLayout) rootView, btnDone, minusAdults,
          minusChildren, minusRooms, plusAdults, plusChildren, plusRooms, tvAdults, tvChildren,
          tvRooms);
    }
    // Example: if tvAdults is absent, id was last set to R.id.tvAdults, so the message gives that
    // resource's full name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
