/*
 * Holds typed references to the views of the inflate_deals_item layout: a LinearLayout root, five
 * text views, the ImageView imgLogo and a plain view with id view. inflate builds the view tree
 * and passes it to bind. bind resolves every id in a fixed order and either returns a complete
 * binding or throws, naming the first id it could not find. getRoot and the public rootView field
 * point at the same LinearLayout.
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

public final class InflateDealsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Same object as the private root field: bind casts the passed view and passes it for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFacility;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final View view;

  private InflateDealsItemBinding(@NonNull LinearLayout root, @NonNull TextView hotelName,
      @NonNull ImageView imgLogo, @NonNull LinearLayout rootView, @NonNull TextView tvFacility,
      @NonNull TextView tvNight, @NonNull TextView tvPrice, @NonNull TextView tvProviderName,
      @NonNull View view) {
    this.root = root;
    this.hotelName = hotelName;
    this.imgLogo = imgLogo;
    this.rootView = rootView;
    this.tvFacility = tvFacility;
    this.tvNight = tvNight;
    this.tvPrice = tvPrice;
    this.tvProviderName = tvProviderName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InflateDealsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateDealsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with false lets it supply layout params without attaching;
    // addView then runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.inflate_deals_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateDealsItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hotel_name;
      TextView hotelName = rootView.findViewById(id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      // The cast runs before the lookups of tv_facility and the later ids, so a root that is not a
      // LinearLayout throws ClassCastException even if those views are missing too.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_facility;
      TextView tvFacility = rootView.findViewById(id);
      if (tvFacility == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = rootView.findViewById(id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = rootView.findViewById(id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new InflateDealsItemBinding((LinearLayout) rootView, hotelName, imgLogo, rootView_,
          tvFacility, tvNight, tvPrice, tvProviderName, view);
    }
    // Example: if hotel_name, img_logo and tv_facility resolve but tv_night does not, id still
    // holds R.id.tv_night here. The message then ends with its full resource name, such as
    // com.app.hotelbooking:id/tv_night.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
