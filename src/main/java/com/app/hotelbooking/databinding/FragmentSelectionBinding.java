/*
 * Binds the views of the fragment_selection layout to typed fields, so callers reach them without
 * their own lookups. Callers either go through an inflate overload, which ends in bind, or hand an
 * already inflated root to bind directly. bind finds six required views under the root and builds
 * the instance only when every one of them exists. Otherwise it throws, naming the first missing
 * id. The object then holds final references and no other state.
 */
package com.app.hotelbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hotelbooking.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentSelectionBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to LinearLayout, and it is reached
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppBarLayout exFourAppBarLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvSelection;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * view for null.
   */
  private FragmentSelectionBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull AppBarLayout exFourAppBarLayout, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rvSelection, @NonNull LinearLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.exFourAppBarLayout = exFourAppBarLayout;
    this.ivBack = ivBack;
    this.rvSelection = rvSelection;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters, and addView
    // below does the attaching. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.exFourAppBarLayout;
      AppBarLayout exFourAppBarLayout = rootView.findViewById(id);
      if (exFourAppBarLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvSelection;
      RecyclerView rvSelection = rootView.findViewById(id);
      if (rvSelection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. The cast needs the layout root
      // itself to be a LinearLayout, or it throws ClassCastException.
      return new FragmentSelectionBinding((LinearLayout) rootView, etSearch, exFourAppBarLayout,
          ivBack, rvSelection, toolbar, tvTitle);
    }
    // id still holds the lookup that failed. For example, if rvSelection is absent, the message
    // names R.id.rvSelection, and toolbar and tvTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
