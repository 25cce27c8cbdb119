/*
 * Binds the review item layout, a RelativeLayout root holding an ImageView and an
 * AppCompatTextView. An inflate overload builds R.layout.inflate_review_item, and bind looks up
 * emoji and then quotes_text, throwing if either is absent. The finished binding exposes both as
 * final fields alongside getRoot().
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;

public final class InflateReviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Image view found under R.id.emoji; the binding sets no drawable on it.
   */
  @NonNull
  public final ImageView emoji;

  @NonNull
  public final AppCompatTextView quotesText;

  private InflateReviewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emoji,
      @NonNull AppCompatTextView quotesText) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.quotesText = quotesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.inflate_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateReviewItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // If emoji is missing, the search stops at once and quotes_text is never looked up; the
    // message then names emoji.
    missingId: {
      id = R.id.emoji;
      ImageView emoji = rootView.findViewById(id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.quotes_text;
      AppCompatTextView quotesText = rootView.findViewById(id);
      if (quotesText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new InflateReviewItemBinding((RelativeLayout) rootView, emoji, quotesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
