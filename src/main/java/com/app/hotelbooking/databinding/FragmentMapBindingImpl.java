/*
 * Concrete binding for the map screen. A static table maps eight view IDs to slots 3 through 10.
 * mapBindings fills an eleven-slot array from the root, and the private constructor casts each
 * slot into the matching field. Slots 0 to 2 hold the root layout, an inner LinearLayout and an
 * optional included shimmer view. The binding declares no variables and no observed fields, so
 * executeBindings does nothing beyond clearing the dirty flag. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under a lock on this object.
 */
package com.app.hotelbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMapBindingImpl extends FragmentMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Key is a view ID and value is its slot in the bindings array. Example: R.id.back_button maps
     * to 9, so bindings[9] becomes backButton.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.hotelbooking.R.id.map_container, 3);
        sViewsWithIds.put(com.app.hotelbooking.R.id.location, 4);
        sViewsWithIds.put(com.app.hotelbooking.R.id.recycler_hotel_details, 5);
        sViewsWithIds.put(com.app.hotelbooking.R.id.button_container, 6);
        sViewsWithIds.put(com.app.hotelbooking.R.id.filter_container, 7);
        sViewsWithIds.put(com.app.hotelbooking.R.id.shimmer_hotel_map_container, 8);
        sViewsWithIds.put(com.app.hotelbooking.R.id.back_button, 9);
        sViewsWithIds.put(com.app.hotelbooking.R.id.progress_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    @Nullable
    private final com.app.hotelbooking.databinding.InflateMapShimmerBinding inflateMapShimmerBinding;

    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slots 0 to 10, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are tracked, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the view's tag; setRootTag below marks the root with this binding.
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // Slot 2 may be empty. In that case the included shimmer binding stays null, and only then
        // is it left unbound.
        this.inflateMapShimmerBinding = (bindings[2] != null) ? com.app.hotelbooking.databinding.InflateMapShimmerBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Setting the flag here means the first pending-bindings check reports work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under a lock on this object because executeBindings and
        // hasPendingBindings read or reset it under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, since this binding has no expressions to apply to its views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
