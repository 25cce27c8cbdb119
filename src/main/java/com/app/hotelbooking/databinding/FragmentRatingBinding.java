/*
 * Gives typed access to the rating screen layout, a NestedScrollView containing three
 * RecyclerViews for ratings, reviews and stays. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up the three lists in that order and builds the binding through the
 * private constructor. A missing list stops the lookups and raises an exception naming its ID.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

@SuppressWarnings("unchecked")
public final class FragmentRatingBinding implements ViewBinding {

  /**
   * Returned by getRoot. Its NestedScrollView type matches the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerRating;

  @NonNull
  public final RecyclerView recyclerReview;

  @NonNull
  public final RecyclerView recyclerStay;

  /**
   * Invoked only from bind after all three lookups returned a view.
   */
  private FragmentRatingBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerRating, @NonNull RecyclerView recyclerReview,
      @NonNull RecyclerView recyclerStay) {
    this.rootView = rootView;
    this.recyclerRating = recyclerRating;
    this.recyclerReview = recyclerReview;
    this.recyclerStay = recyclerStay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the scroll view itself. The optional parent only
    // supplies layout parameters, and attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    // On a missing list the break skips the return, leaving id on the failed lookup. Example: if
    // recycler_review is missing, recycler_rating has already passed and the message names
    // recycler_review.
    missingId: {
      id = R.id.recycler_rating;
      RecyclerView recyclerRating = rootView.findViewById(id);
      if (recyclerRating == null) {
        break missingId;
      }

      id = R.id.recycler_review;
      RecyclerView recyclerReview = rootView.findViewById(id);
      if (recyclerReview == null) {
        break missingId;
      }

      id = R.id.recycler_stay;
      RecyclerView recyclerStay = rootView.findViewById(id);
      if (recyclerStay == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a NestedScrollView; otherwise it throws
      // ClassCastException.
      return new FragmentRatingBinding((NestedScrollView) rootView, recyclerRating, recyclerReview,
          recyclerStay);
    }
    // getResourceName converts the failing integer ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
