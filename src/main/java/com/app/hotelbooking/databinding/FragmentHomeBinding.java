/*
 * Gives typed access to the home search screen layout. The inflate overloads inflate it and pass
 * its root to bind. bind looks up fourteen child views in a fixed order and passes them to the
 * private constructor. They cover destination, check-in, check-out and guest entries, each with a
 * container and a text view, plus three LinearLayout wrappers, an app icon, a search container and
 * one more text view. A missing view stops the lookups at that point, and the exception names it.
 * Callers bind first, then read the fields and use getRoot as the fragment's view.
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
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

@SuppressWarnings("unchecked")
public final class FragmentHomeBinding implements ViewBinding {

  /**
   * Reached only through getRoot; its RelativeLayout type matches the cast applied to the bound
   * view in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ConstraintLayout checkInContainer;

  @NonNull
  public final TextView checkInTxt;

  @NonNull
  public final ConstraintLayout checkOutContainer;

  @NonNull
  public final TextView checkOutTxt;

  @NonNull
  public final ConstraintLayout destinationContainer;

  /**
   * Declared as AppCompatTextView, unlike the other text fields, so the view under destination_txt
   * must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView destinationTxt;

  @NonNull
  public final ConstraintLayout guestContainer;

  @NonNull
  public final TextView guestTxt;

  /**
   * Despite the name, this field and the two after it are LinearLayouts, because bind casts the
   * views found under those IDs to LinearLayout.
   */
  @NonNull
  public final LinearLayout imageView;

  @NonNull
  public final LinearLayout imageViewCheckOut;

  @NonNull
  public final LinearLayout imageViewGuest;

  @NonNull
  public final ConstraintLayout searchButton;

  @NonNull
  public final TextView textView2;

  /**
   * Fourteen child views plus the root. The argument order must match the order bind passes them,
   * since several neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull ConstraintLayout checkInContainer, @NonNull TextView checkInTxt,
      @NonNull ConstraintLayout checkOutContainer, @NonNull TextView checkOutTxt,
      @NonNull ConstraintLayout destinationContainer, @NonNull AppCompatTextView destinationTxt,
      @NonNull ConstraintLayout guestContainer, @NonNull TextView guestTxt,
      @NonNull LinearLayout imageView, @NonNull LinearLayout imageViewCheckOut,
      @NonNull LinearLayout imageViewGuest, @NonNull ConstraintLayout searchButton,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.checkInContainer = checkInContainer;
    this.checkInTxt = checkInTxt;
    this.checkOutContainer = checkOutContainer;
    this.checkOutTxt = checkOutTxt;
    this.destinationContainer = destinationContainer;
    this.destinationTxt = destinationTxt;
    this.guestContainer = guestContainer;
    this.guestTxt = guestTxt;
    this.imageView = imageView;
    this.imageViewCheckOut = imageViewCheckOut;
    this.imageViewGuest = imageViewGuest;
    this.searchButton = searchButton;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching is done by the inflater, so root is the layout's own top view. The parent only
    // lends layout parameters, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    // Lookups run in the order below, so when several views are missing, the first in this order
    // is the one reported. For example, if both check_in_txt and guest_txt are absent, the message
    // names check_in_txt.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.check_in_container;
      ConstraintLayout checkInContainer = rootView.findViewById(id);
      if (checkInContainer == null) {
        break missingId;
      }

      id = R.id.check_in_txt;
      TextView checkInTxt = rootView.findViewById(id);
      if (checkInTxt == null) {
        break missingId;
      }

      id = R.id.check_out_container;
      ConstraintLayout checkOutContainer = rootView.findViewById(id);
      if (checkOutContainer == null) {
        break missingId;
      }

      id = R.id.check_out_txt;
      TextView checkOutTxt = rootView.findViewById(id);
      if (checkOutTxt == null) {
        break missingId;
      }

      id = R.id.destination_container;
      ConstraintLayout destinationContainer = rootView.findViewById(id);
      if (destinationContainer == null) {
        break missingId;
      }

      id = R.id.destination_txt;
      AppCompatTextView destinationTxt = rootView.findViewById(id);
      if (destinationTxt == null) {
        break missingId;
      }

      id = R.id.guest_container;
      ConstraintLayout guestContainer = rootView.findViewById(id);
      if (guestContainer == null) {
        break missingId;
      }

      id = R.id.guest_txt;
      TextView guestTxt = rootView.findViewById(id);
      if (guestTxt == null) {
        break missingId;
      }

      // The ID imageView is looked up as a LinearLayout. A view of another class under this ID
      // fails when it is assigned here, not as a null.
      id = R.id.imageView;
      LinearLayout imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_check_out;
      LinearLayout imageViewCheckOut = rootView.findViewById(id);
      if (imageViewCheckOut == null) {
        break missingId;
      }

      id = R.id.imageView_guest;
      LinearLayout imageViewGuest = rootView.findViewById(id);
      if (imageViewGuest == null) {
        break missingId;
      }

      id = R.id.search_button;
      ConstraintLayout searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The bound view must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have already succeeded.
      return new FragmentHomeBinding((RelativeLayout) rootView, appIcon, checkInContainer,
          checkInTxt, checkOutContainer, checkOutTxt, destinationContainer, destinationTxt,
          guestContainer, guestTxt, imageView, imageViewCheckOut, imageViewGuest, searchButton,
          textView2);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
