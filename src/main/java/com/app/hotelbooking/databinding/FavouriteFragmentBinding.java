/*
 * Typed holder for the favourites screen layout. inflate creates the view tree, and bind looks up
 * four required children by id before building the immutable holder. The included empty-state
 * layout is wrapped in its own LayoutFavouritesEmptyBinding. Lookups run in a fixed order and stop
 * at the first absent view, which becomes a NullPointerException naming that id, so a returned
 * holder has every public field set.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class FavouriteFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the included empty-state layout rather than a raw view, so its children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutFavouritesEmptyBinding layoutEmptyFavourites;

  @NonNull
  public final RecyclerView recyclerFav;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView tvTitle;

  private FavouriteFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFavouritesEmptyBinding layoutEmptyFavourites,
      @NonNull RecyclerView recyclerFav, @NonNull LinearLayout relativeLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutEmptyFavourites = layoutEmptyFavourites;
    this.recyclerFav = recyclerFav;
    this.relativeLayout = relativeLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the explicit addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.favourite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it holds exactly the id that was not
      // found.
      id = R.id.layout_empty_favourites;
      View layoutEmptyFavourites = rootView.findViewById(id);
      if (layoutEmptyFavourites == null) {
        break missingId;
      }
      // The included root is bound as soon as it is found, so its own checks run before the later
      // lookups.
      LayoutFavouritesEmptyBinding binding_layoutEmptyFavourites = LayoutFavouritesEmptyBinding.bind(layoutEmptyFavourites);

      id = R.id.recycler_fav;
      RecyclerView recyclerFav = rootView.findViewById(id);
      if (recyclerFav == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new FavouriteFragmentBinding((LinearLayout) rootView, binding_layoutEmptyFavourites,
          recyclerFav, relativeLayout, tvTitle);
    }
    // Example: if recycler_fav is absent, id still holds R.id.recycler_fav, and getResourceName
    // gives its package-qualified name (package:id/recycler_fav), which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
