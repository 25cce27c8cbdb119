/*
 * Binds the inflater_adapter_room layout, a CardView with twenty required children, to typed
 * public fields. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to the parent, then hand the root to bind. bind looks up every child by ID in a fixed order. It
 * builds the binding only if all twenty are found; otherwise it throws a NullPointerException
 * naming the first ID that was absent. Each field is assigned once, in the private constructor,
 * and never changes, so a binding always holds non-null references to views inside its own root.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class InflaterAdapterRoomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addRoomTextView;

  @NonNull
  public final TextView adultRoomCount;

  @NonNull
  public final LinearLayout childLinear;

  @NonNull
  public final TextView childrenRoomCount;

  @NonNull
  public final ImageView decreaseAdultCount;

  @NonNull
  public final ImageView decreaseChildrenCount;

  @NonNull
  public final ImageView incrementAdultCount;

  @NonNull
  public final ImageView incrementChildCount;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RecyclerView recyclerChild;

  @NonNull
  public final TextView textView1Adult;

  @NonNull
  public final TextView textView1Child;

  @NonNull
  public final TextView textView2Adult;

  @NonNull
  public final TextView textView2Child;

  @NonNull
  public final TextView textView3Adult;

  @NonNull
  public final TextView textView3Child;

  @NonNull
  public final TextView textView4Adult;

  @NonNull
  public final TextView textView4Child;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalGuest;

  private InflaterAdapterRoomBinding(@NonNull CardView rootView, @NonNull TextView addRoomTextView,
      @NonNull TextView adultRoomCount, @NonNull LinearLayout childLinear,
      @NonNull TextView childrenRoomCount, @NonNull ImageView decreaseAdultCount,
      @NonNull ImageView decreaseChildrenCount, @NonNull ImageView incrementAdultCount,
      @NonNull ImageView incrementChildCount, @NonNull RadioButton radioButton,
      @NonNull RecyclerView recyclerChild, @NonNull TextView textView1Adult,
      @NonNull TextView textView1Child, @NonNull TextView textView2Adult,
      @NonNull TextView textView2Child, @NonNull TextView textView3Adult,
      @NonNull TextView textView3Child, @NonNull TextView textView4Adult,
      @NonNull TextView textView4Child, @NonNull TextView tvTitle, @NonNull TextView tvTotalGuest) {
    this.rootView = rootView;
    this.addRoomTextView = addRoomTextView;
    this.adultRoomCount = adultRoomCount;
    this.childLinear = childLinear;
    this.childrenRoomCount = childrenRoomCount;
    this.decreaseAdultCount = decreaseAdultCount;
    this.decreaseChildrenCount = decreaseChildrenCount;
    this.incrementAdultCount = incrementAdultCount;
    this.incrementChildCount = incrementChildCount;
    this.radioButton = radioButton;
    this.recyclerChild = recyclerChild;
    this.textView1Adult = textView1Adult;
    this.textView1Child = textView1Child;
    this.textView2Adult = textView2Adult;
    this.textView2Child = textView2Child;
    this.textView3Adult = textView3Adult;
    this.textView3Child = textView3Child;
    this.textView4Adult = textView4Adult;
    this.textView4Child = textView4Child;
    this.tvTitle = tvTitle;
    this.tvTotalGuest = tvTotalGuest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterAdapterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterAdapterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the inflater from adding the view; the parent only supplies
    // layout params. When the flag is true, addView below does the attaching, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.inflater_adapter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterAdapterRoomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    // Each break jumps past the return to the error path. Reaching the return means all twenty
    // lookups found a view.
    missingId: {
      // Lookups run in field order, and only the first absent ID is reported. For example, if
      // addRoomTextView is found but adult_room_count is not, id equals R.id.adult_room_count at
      // the break, and the exception names that ID. Each assignment must stay ahead of its lookup
      // for the message to be right.
      id = R.id.addRoomTextView;
      TextView addRoomTextView = rootView.findViewById(id);
      if (addRoomTextView == null) {
        break missingId;
      }

      id = R.id.adult_room_count;
      TextView adultRoomCount = rootView.findViewById(id);
      if (adultRoomCount == null) {
        break missingId;
      }

      id = R.id.childLinear;
      LinearLayout childLinear = rootView.findViewById(id);
      if (childLinear == null) {
        break missingId;
      }

      id = R.id.children_room_count;
      TextView childrenRoomCount = rootView.findViewById(id);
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

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // Only the RecyclerView reference is found here; this method sets no adapter or layout
      // manager on it.
      id = R.id.recycler_child;
      RecyclerView recyclerChild = rootView.findViewById(id);
      if (recyclerChild == null) {
        break missingId;
      }

      id = R.id.textView1Adult;
      TextView textView1Adult = rootView.findViewById(id);
      if (textView1Adult == null) {
        break missingId;
      }

      id = R.id.textView1Child;
      TextView textView1Child = rootView.findViewById(id);
      if (textView1Child == null) {
        break missingId;
      }

      id = R.id.textView2Adult;
      TextView textView2Adult = rootView.findViewById(id);
      if (textView2Adult == null) {
        break missingId;
      }

      id = R.id.textView2Child;
      TextView textView2Child = rootView.findViewById(id);
      if (textView2Child == null) {
        break missingId;
      }

      id = R.id.textView3Adult;
      TextView textView3Adult = rootView.findViewById(id);
      if (textView3Adult == null) {
        break missingId;
      }

      id = R.id.textView3Child;
      TextView textView3Child = rootView.findViewById(id);
      if (textView3Child == null) {
        break missingId;
      }

      id = R.id.textView4Adult;
      TextView textView4Adult = rootView.findViewById(id);
      if (textView4Adult == null) {
        break missingId;
      }

      id = R.id.textView4Child;
      TextView textView4Child = rootView.findViewById(id);
      if (textView4Child == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalGuest;
      TextView tvTotalGuest = rootView.findViewById(id);
      if (tvTotalGuest == null) {
        break missingId;
      }

      // The root itself is cast to CardView, so a root of any other class throws
      // ClassCastException even when all children are present.
      return new InflaterAdapterRoomBinding((CardView) rootView, addRoomTextView, adultRoomCount,
          childLinear, childrenRoomCount, decreaseAdultCount, decreaseChildrenCount,
          incrementAdultCount, incrementChildCount, radioButton, recyclerChild, textView1Adult,
          textView1Child, textView2Adult, textView2Child, textView3Adult, textView3Child,
          textView4Adult, textView4Child, tvTitle, tvTotalGuest);
    }
    // getResourceName turns the saved int ID into its resource name, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
