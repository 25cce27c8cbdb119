/*
 * Binds the profile_fragment layout, a LinearLayout root with nineteen required children. These
 * include ten LinearLayout containers, seven AppCompatTextViews, a CircleImageView and a
 * SwitchCompat. inflate creates the root without attaching it, adds it to the parent when asked,
 * and passes it to bind. bind finds each child by ID in declaration order and builds the binding
 * only if none is absent. On the first missing ID it throws a NullPointerException that carries
 * that ID's resource name. All fields are final and set once in the private constructor.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutContainer;

  /**
   * The field name matches the ID btn_siign_in, and its type is AppCompatTextView, not a button
   * class.
   */
  @NonNull
  public final AppCompatTextView btnSiignIn;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final LinearLayout currencyContainer;

  @NonNull
  public final LinearLayout feedbackContainer;

  @NonNull
  public final LinearLayout languageContainer;

  @NonNull
  public final LinearLayout milesContainer;

  @NonNull
  public final LinearLayout privacyContainer;

  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final AppCompatTextView profileTitle;

  @NonNull
  public final AppCompatTextView region;

  /**
   * Despite its name, this field is typed LinearLayout. The view with ID relativeLayout must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final SwitchCompat switchMile;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvMiles;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Callable only from bind, after all nineteen children have been found. Each field therefore
   * always refers to a view within this root.
   */
  private ProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutContainer, @NonNull AppCompatTextView btnSiignIn,
      @NonNull LinearLayout contactContainer, @NonNull LinearLayout currencyContainer,
      @NonNull LinearLayout feedbackContainer, @NonNull LinearLayout languageContainer,
      @NonNull LinearLayout milesContainer, @NonNull LinearLayout privacyContainer,
      @NonNull CircleImageView profileImg, @NonNull AppCompatTextView profileTitle,
      @NonNull AppCompatTextView region, @NonNull LinearLayout relativeLayout,
      @NonNull LinearLayout reviewContainer, @NonNull SwitchCompat switchMile,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvLanguage,
      @NonNull AppCompatTextView tvMiles, @NonNull LinearLayout userLayout,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.aboutContainer = aboutContainer;
    this.btnSiignIn = btnSiignIn;
    this.contactContainer = contactContainer;
    this.currencyContainer = currencyContainer;
    this.feedbackContainer = feedbackContainer;
    this.languageContainer = languageContainer;
    this.milesContainer = milesContainer;
    this.privacyContainer = privacyContainer;
    this.profileImg = profileImg;
    this.profileTitle = profileTitle;
    this.region = region;
    this.relativeLayout = relativeLayout;
    this.reviewContainer = reviewContainer;
    this.switchMile = switchMile;
    this.tvCurrency = tvCurrency;
    this.tvLanguage = tvLanguage;
    this.tvMiles = tvMiles;
    this.userLayout = userLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; the parent only provides layout params. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing ID survives the break and reaches the error path.
    int id;
    missingId: {
      // The nineteen lookups run in declaration order. If, say, about_container is found but
      // btn_siign_in is not, id is R.id.btn_siign_in at the break, and only that name appears in
      // the message, even if later IDs are also absent.
      id = R.id.about_container;
      LinearLayout aboutContainer = rootView.findViewById(id);
      if (aboutContainer == null) {
        break missingId;
      }

      id = R.id.btn_siign_in;
      AppCompatTextView btnSiignIn = rootView.findViewById(id);
      if (btnSiignIn == null) {
        break missingId;
      }

      id = R.id.contact_container;
      LinearLayout contactContainer = rootView.findViewById(id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.currency_container;
      LinearLayout currencyContainer = rootView.findViewById(id);
      if (currencyContainer == null) {
        break missingId;
      }

      id = R.id.feedback_container;
      LinearLayout feedbackContainer = rootView.findViewById(id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.language_container;
      LinearLayout languageContainer = rootView.findViewById(id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.miles_container;
      LinearLayout milesContainer = rootView.findViewById(id);
      if (milesContainer == null) {
        break missingId;
      }

      id = R.id.privacy_container;
      LinearLayout privacyContainer = rootView.findViewById(id);
      if (privacyContainer == null) {
        break missingId;
      }

      // Assigning to a CircleImageView means a view of another class with this ID throws
      // ClassCastException rather than taking the missing-ID path.
      id = R.id.profile_img;
      CircleImageView profileImg = rootView.findViewById(id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.profile_title;
      AppCompatTextView profileTitle = rootView.findViewById(id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.region;
      AppCompatTextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.review_container;
      LinearLayout reviewContainer = rootView.findViewById(id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.switch_mile;
      // The switch reference is only found here; no listener or checked state is set in this
      // method.
      SwitchCompat switchMile = rootView.findViewById(id);
      if (switchMile == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_language;
      AppCompatTextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_miles;
      AppCompatTextView tvMiles = rootView.findViewById(id);
      if (tvMiles == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast to LinearLayout, so any other
      // root class throws ClassCastException.
      return new ProfileFragmentBinding((LinearLayout) rootView, aboutContainer, btnSiignIn,
          contactContainer, currencyContainer, feedbackContainer, languageContainer, milesContainer,
          privacyContainer, profileImg, profileTitle, region, relativeLayout, reviewContainer,
          switchMile, tvCurrency, tvLanguage, tvMiles, userLayout, userName);
    }
    // Converts the saved int ID into its resource name so the exception identifies the first view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
