/*
 * Binds the content_main layout, whose root is a RelativeLayout, to twelve views: a
 * MaterialButton, a FrameLayout, five LinearLayouts, an ImageView and four TextViews. Callers get
 * an instance either from inflate, which builds the tree and passes its root on, or from bind with
 * an existing tree. bind checks the views one at a time in a fixed order and builds the binding
 * only when every one was found. Each public field is therefore non-null on any returned instance.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;
import com.google.android.material.button.MaterialButton;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llCheckOut;

  @NonNull
  public final LinearLayout llGuests;

  @NonNull
  public final LinearLayout llNavMenu;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCheckOut;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvGuests;

  /**
   * The private constructor only stores references; every instance comes from bind, which holds
   * the null checks.
   */
  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSearch,
      @NonNull FrameLayout fragmentLayout, @NonNull LinearLayout llCheckIn,
      @NonNull LinearLayout llCheckOut, @NonNull LinearLayout llGuests,
      @NonNull LinearLayout llNavMenu, @NonNull LinearLayout llSearch, @NonNull ImageView navIcon,
      @NonNull TextView tvCheckIn, @NonNull TextView tvCheckOut, @NonNull TextView tvDestination,
      @NonNull TextView tvGuests) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.fragmentLayout = fragmentLayout;
    this.llCheckIn = llCheckIn;
    this.llCheckOut = llCheckOut;
    this.llGuests = llGuests;
    this.llNavMenu = llNavMenu;
    this.llSearch = llSearch;
    this.navIcon = navIcon;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckOut = tvCheckOut;
    this.tvDestination = tvDestination;
    this.tvGuests = tvGuests;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps this method in control of attachment. The parent,
    // when given, only informs layout parameters. addView runs only when attachToParent is true,
    // and then the parent must not be null.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left either by the return at its end or by a break. Only the break path
    // reaches the exception below, with id holding the last ID that was tried.
    missingId: {
      // Lookup order follows field order, so when both btnSearch and tvGuests are absent the error
      // names btnSearch.
      id = R.id.btnSearch;
      MaterialButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.llCheckIn;
      LinearLayout llCheckIn = rootView.findViewById(id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.llCheckOut;
      LinearLayout llCheckOut = rootView.findViewById(id);
      if (llCheckOut == null) {
        break missingId;
      }

      id = R.id.llGuests;
      LinearLayout llGuests = rootView.findViewById(id);
      if (llGuests == null) {
        break missingId;
      }

      id = R.id.llNavMenu;
      LinearLayout llNavMenu = rootView.findViewById(id);
      if (llNavMenu == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.navIcon;
      ImageView navIcon = rootView.findViewById(id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = rootView.findViewById(id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCheckOut;
      TextView tvCheckOut = rootView.findViewById(id);
      if (tvCheckOut == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvGuests;
      TextView tvGuests = rootView.findViewById(id);
      if (tvGuests == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twelve lookups succeed; a root of
      // another type fails here with ClassCastException.
      return new ContentMainBinding((RelativeLayout) rootView, btnSearch, fragmentLayout,
          llCheckIn, llCheckOut, llGuests, llNavMenu, llSearch, navIcon, tvCheckIn, tvCheckOut,
          tvDestination, tvGuests);
    }
    // For a missing tvDestination, getResourceName yields a name of the form
    // package:id/tvDestination, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
