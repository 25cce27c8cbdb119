/*
 * Binds the guest_bottom_sheet_dialog layout's LinearLayout root and seventeen required child
 * views to public final fields. Instances come only from bind, reached directly or through the
 * inflate overloads. bind searches the root for each view by id and builds the object once all of
 * them are present. The first absent view stops the search and raises a NullPointerException with
 * that view's resource name, so a partly bound object never exists. After construction the fields
 * only hold references. No counts, listeners or other state live here, so whatever the views show
 * or do is set by the code that owns the binding.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class GuestBottomSheetDialogBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to LinearLayout and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an AppCompatTextView; nothing here sets its text, so what it shows comes from the
   * layout or from callers.
   */
  @NonNull
  public final AppCompatTextView adultRoomCount;

  @NonNull
  public final AppCompatTextView childrenRoomCount;

  /**
   * The decrease and increment views are plain ImageView fields with no click handling attached
   * here. Any listener must be set by the owner of the binding.
   */
  @NonNull
  public final ImageView decreaseAdultCount;

  @NonNull
  public final ImageView decreaseChildrenCount;

  @NonNull
  public final ImageView decreaseRooms;

  /**
   * Typed as ConstraintLayout. If the layout declared done_button as another type, the assignment
   * in bind would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout doneButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView incrementAdultCount;

  @NonNull
  public final ImageView incrementChildCount;

  @NonNull
  public final ImageView incrementRooms;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final AppCompatTextView profileTitle;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerChild;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final AppCompatTextView roomCount;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatTextView txtCancel;

  private GuestBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView adultRoomCount, @NonNull AppCompatTextView childrenRoomCount,
      @NonNull ImageView decreaseAdultCount, @NonNull ImageView decreaseChildrenCount,
      @NonNull ImageView decreaseRooms, @NonNull ConstraintLayout doneButton,
      @NonNull ImageView imageView2, @NonNull ImageView incrementAdultCount,
      @NonNull ImageView incrementChildCount, @NonNull ImageView incrementRooms,
      @NonNull RelativeLayout layoutTitle, @NonNull AppCompatTextView profileTitle,
      @NonNull RecyclerView recyclerChild, @NonNull LinearLayout relativeLayout,
      @NonNull AppCompatTextView roomCount, @NonNull TextView textView2,
      @NonNull AppCompatTextView txtCancel) {
    this.rootView = rootView;
    this.adultRoomCount = adultRoomCount;
    this.childrenRoomCount = childrenRoomCount;
    this.decreaseAdultCount = decreaseAdultCount;
    this.decreaseChildrenCount = decreaseChildrenCount;
    this.decreaseRooms = decreaseRooms;
    this.doneButton = doneButton;
    this.imageView2 = imageView2;
    this.incrementAdultCount = incrementAdultCount;
    this.incrementChildCount = incrementChildCount;
    this.incrementRooms = incrementRooms;
    this.layoutTitle = layoutTitle;
    this.profileTitle = profileTitle;
    this.recyclerChild = recyclerChild;
    this.relativeLayout = relativeLayout;
    this.roomCount = roomCount;
    this.textView2 = textView2;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, so callers can use LinearLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static GuestBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout parameters, and addView
    // below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.guest_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static GuestBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookups run in alphabetical order of the field names, and that order decides which id
      // the error names. If both done_button and txt_cancel were absent, only done_button would be
      // reported.
      id = R.id.adult_room_count;
      AppCompatTextView adultRoomCount = rootView.findViewById(id);
      if (adultRoomCount == null) {
        break missingId;
      }

      id = R.id.children_room_count;
      AppCompatTextView childrenRoomCount = rootView.findViewById(id);
      if (childrenRoomCount == null) {
        break missingId;
      }

      id = R.id.decrease_adult_count;
      ImageView decreaseAdultCount = rootView.findViewById(id);
      if (decreaseAdultCount == null) {
        break missingId;
      }

      id = R.id.decrease_children_count;
      ImageView decreaseChildrenCount = rootView.findViewById(id);
      if (decreaseChildrenCount == null) {
        break missingId;
      }

      id = R.id.decrease_rooms;
      ImageView decreaseRooms = rootView.findViewById(id);
      if (decreaseRooms == null) {
        break missingId;
      }

      id = R.id.done_button;
      // findViewById returns the type of the variable it is assigned to, so a wrong view type
      // under this id surfaces here as ClassCastException, not as a missing view.
      ConstraintLayout doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.increment_adult_count;
      ImageView incrementAdultCount = rootView.findViewById(id);
      if (incrementAdultCount == null) {
        break missingId;
      }

      id = R.id.increment_child_count;
      ImageView incrementChildCount = rootView.findViewById(id);
      if (incrementChildCount == null) {
        break missingId;
      }

      id = R.id.increment_rooms;
      ImageView incrementRooms = rootView.findViewById(id);
      if (incrementRooms == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Other layouts also use the profile_title and relativeLayout ids, but the search covers
      // only this root, so they never collide.
      id = R.id.profile_title;
      AppCompatTextView profileTitle = rootView.findViewById(id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.recycler_child;
      RecyclerView recyclerChild = rootView.findViewById(id);
      if (recyclerChild == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.room_count;
      AppCompatTextView roomCount = rootView.findViewById(id);
      if (roomCount == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      AppCompatTextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      // All seventeen views were found. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout root has another type.
      return new GuestBottomSheetDialogBinding((LinearLayout) rootView, adultRoomCount,
          childrenRoomCount, decreaseAdultCount, decreaseChildrenCount, decreaseRooms, doneButton,
          imageView2, incrementAdultCount, incrementChildCount, incrementRooms, layoutTitle,
          profileTitle, recyclerChild, relativeLayout, roomCount, textView2, txtCancel);
    }
    // id still holds the failing lookup; getResourceName turns it into the package:type/entry form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
