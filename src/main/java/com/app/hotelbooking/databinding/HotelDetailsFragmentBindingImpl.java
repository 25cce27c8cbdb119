/*
 * Completes the hotel details binding by mapping the inflated tree into a fixed array of views and
 * passing the typed entries to the parent constructor. Two static tables say which array slot each
 * view lands in, including one included placeholder layout whose own binding is kept and driven
 * alongside this one. The layout declares no variables or observed fields, so a rebind only clears
 * the dirty flag and runs the included binding's pending work.
 */
package com.app.hotelbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.hotelbooking.R;

public class HotelDetailsFragmentBindingImpl extends HotelDetailsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 21 slots: 0 is the root RelativeLayout, 1 is the LinearLayout holding the include,
    // 2 is the included layout's binding, and 3 to 20 are the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(1, 
            new String[] {"details_placeholder_layout"},
            new int[] {2},
            new int[] {R.layout.details_placeholder_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.image_bg, 4);
    sViewsWithIds.put(R.id.image_view_slider, 5);
    sViewsWithIds.put(R.id.indicator, 6);
    sViewsWithIds.put(R.id.imageCount, 7);
    sViewsWithIds.put(R.id.back_button, 8);
    sViewsWithIds.put(R.id.guest_rating, 9);
    sViewsWithIds.put(R.id.guest_rating_value, 10);
    sViewsWithIds.put(R.id.tv_reviews, 11);
    sViewsWithIds.put(R.id.btn_share, 12);
    sViewsWithIds.put(R.id.btn_fav, 13);
    sViewsWithIds.put(R.id.hotel_name, 14);
    sViewsWithIds.put(R.id.ratingBar, 15);
    sViewsWithIds.put(R.id.distance, 16);
    sViewsWithIds.put(R.id.btn_map, 17);
    sViewsWithIds.put(R.id.tab_layout, 18);
    sViewsWithIds.put(R.id.viewpager_tab, 19);
    sViewsWithIds.put(R.id.shimmer_hotel_list_container, 20);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @Nullable
  private final DetailsPlaceholderLayoutBinding mboundView11;

  public HotelDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and fills an Object[21] from the two tables, so every index the
    // private constructor reads must match a slot assigned there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private HotelDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
      , (android.widget.ToggleButton) bindings[13]
      , (android.widget.TextView) bindings[17]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[14]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[7]
      , (androidx.viewpager.widget.ViewPager) bindings[5]
      , (com.shuhart.bubblepagerindicator.BubblePageIndicator) bindings[6]
      , (android.widget.RatingBar) bindings[15]
      , (androidx.core.widget.NestedScrollView) bindings[3]
      , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
      , (com.google.android.material.tabs.TabLayout) bindings[18]
      , (android.widget.TextView) bindings[11]
      , (androidx.viewpager.widget.ViewPager) bindings[19]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.app.hotelbooking.databinding.DetailsPlaceholderLayoutBinding) bindings[2];
    // Registering the included binding as contained routes its rebind requests through this
    // binding, so both update in the same pass.
    setContainedBinding(this.mboundView11);
    // Tags the root with this binding, so later bind or getBinding calls on the same view return
    // this instance instead of building another.
    setRootTag(root);
    // Marks everything dirty, so a first executeBindings is scheduled and the included layout is
    // bound with it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever used because there are no variables or fields. This replaces the
        // field's initial all-ones value, and the included binding is invalidated too so that its
        // own state is rebuilt.
        mDirtyFlags = 0x1L;
    }
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the included layout also counts, since it runs only through this binding's
    // executeBindings.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding receives the same owner, so both bindings follow one lifecycle.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because nothing is observed; the local field count passed to the parent is 0.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flag is cleared under the lock before the include's work runs, so an invalidateAll
        // that arrives meanwhile sets it again and schedules another pass instead of being lost.
        mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView11);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
