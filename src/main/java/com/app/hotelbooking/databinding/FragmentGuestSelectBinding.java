/*
 * Gives typed access to the room-selection screen layout, whose root is a RelativeLayout. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up ten child views by
 * ID in a fixed order: a back button, decrement and increment icons, a room-count text, a
 * RecyclerView, a done container and a few plain image and text views. It then builds the binding
 * through the private constructor. Callers read the public fields after binding and use getRoot as
 * the screen's view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

@SuppressWarnings("unchecked")
public final class FragmentGuestSelectBinding implements ViewBinding {

  /**
   * Exposed only through getRoot, typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView decreaseRooms;

  /**
   * Typed as a ConstraintLayout rather than a button, because the lookup in bind casts the view
   * found under done_button to that class.
   */
  @NonNull
  public final ConstraintLayout doneButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView incrementRooms;

  @NonNull
  public final RecyclerView recyclerRooms;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView roomCount;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once all ten lookups have succeeded.
   */
  private FragmentGuestSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ImageView decreaseRooms,
      @NonNull ConstraintLayout doneButton, @NonNull ImageView imageView2,
      @NonNull ImageView incrementRooms, @NonNull RecyclerView recyclerRooms,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView roomCount,
      @NonNull TextView textView2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.decreaseRooms = decreaseRooms;
    this.doneButton = doneButton;
    this.imageView2 = imageView2;
    this.incrementRooms = incrementRooms;
    this.recyclerRooms = recyclerRooms;
    this.relativeLayout = relativeLayout;
    this.roomCount = roomCount;
    this.textView2 = textView2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own top view. The optional parent
    // only supplies layout parameters, and attachToParent true depends on parent being non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.fragment_guest_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    // Each failed lookup breaks out of this label. id then still names the missing view for the
    // message built after the block.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.decrease_rooms;
      ImageView decreaseRooms = rootView.findViewById(id);
      if (decreaseRooms == null) {
        break missingId;
      }

      id = R.id.done_button;
      ConstraintLayout doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.increment_rooms;
      ImageView incrementRooms = rootView.findViewById(id);
      if (incrementRooms == null) {
        break missingId;
      }

      // The resource ID keeps its mixed-case spelling, recycler_Rooms, while the field is
      // recyclerRooms. Renaming the ID in the layout means changing this line too.
      id = R.id.recycler_Rooms;
      RecyclerView recyclerRooms = rootView.findViewById(id);
      if (recyclerRooms == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.room_count;
      TextView roomCount = rootView.findViewById(id);
      if (roomCount == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView requires the view passed to bind to be a RelativeLayout; any other type
      // throws ClassCastException here.
      return new FragmentGuestSelectBinding((RelativeLayout) rootView, backButton, decreaseRooms,
          doneButton, imageView2, incrementRooms, recyclerRooms, relativeLayout, roomCount,
          textView2, tvTitle);
    }
    // Example: if increment_rooms is missing, the earlier lookups pass, id is set to
    // R.id.increment_rooms, and that resource name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
