/*
 * Holds the views of the hotel list screen for data binding, with no variables and no observed
 * fields. The public constructor has the library map the root's view tree into a 28-slot array,
 * using sViewsWithIds to place views by id. The private constructor then casts slots 6 to 27 into
 * the base-class fields and keeps slots 0 to 5 for itself. Binding state is one dirty-flag word
 * under the instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, and nothing else is bound.
 */
package com.app.hotelbooking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hotelbooking.R;

public class HotelListFragmentBindingImpl extends HotelListFragmentBinding {

    /**
     * Null here, so no include descriptors are passed to mapBindings; slots 3 to 5 are read with
     * null checks in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 1; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    @Nullable
    private final InflateFilterShimmerBinding mboundView11;

    @Nullable
    private final InflateHotelShimmerBinding mboundView12;

    private final LinearLayout mboundView2;
    @Nullable
    private final InflateHotelShimmerBinding mboundView21;

    public HotelListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 28 covers indices 0 to 27, and 27 is the highest slot in sViewsWithIds, so
        // adding a view with a higher slot needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private HotelListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which observes nothing. The casts must follow
        // the base constructor's parameter order, and a slot holding a different view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.Button) bindings[24]
                , (android.widget.Button) bindings[26]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[23]
                , (com.google.android.material.card.MaterialCardView) bindings[19]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.ProgressBar) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (androidx.core.widget.NestedScrollView) bindings[18]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
        );
        // Slots 0 to 2 are not in sViewsWithIds; each view's tag is cleared once the view is in
        // the array.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // A nested binding is created only when its slot was filled; otherwise the field stays
        // null, as its annotation allows.
        this.mboundView11 = bindings[3] != null ? InflateFilterShimmerBinding.bind((View) bindings[3]) : null;
        this.mboundView12 = bindings[4] != null ? InflateHotelShimmerBinding.bind((View) bindings[4]) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = bindings[5] != null ? InflateHotelShimmerBinding.bind((View) bindings[5]) : null;
        // Registers this binding on the root view before the first rebind is requested.
        setRootTag(root);
        // Runs last, so the dirty flag is set and a rebind requested only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write with the read in hasPendingBindings and the clear in
        // executeBindings when they run on other threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout declares no variables, so neither the id nor the value is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * There are no views to update, so a rebind only clears the flag, and hasPendingBindings stays
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;

        // Maps each view id to its fixed slot in the bindings array, and these slots must match
        // the casts in the private constructor. For example, R.id.progress_bar at 27 becomes the
        // ProgressBar argument and R.id.back_button at 6 becomes the AppCompatImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.date, 8);
        sViewsWithIds.put(R.id.tv_room, 9);
        sViewsWithIds.put(R.id.tv_adult, 10);
        sViewsWithIds.put(R.id.bottom_filter_container, 11);
        sViewsWithIds.put(R.id.filter_container, 12);
        sViewsWithIds.put(R.id.map_container, 13);
        sViewsWithIds.put(R.id.tv_search_loading, 14);
        sViewsWithIds.put(R.id.shimmer_hotel_list_container, 15);
        sViewsWithIds.put(R.id.recycler_filter, 16);
        sViewsWithIds.put(R.id.shimmer_hotel_container, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.no_result_filter_show, 19);
        sViewsWithIds.put(R.id.show_result, 20);
        sViewsWithIds.put(R.id.hotel_count, 21);
        sViewsWithIds.put(R.id.recycler_hotels, 22);
        sViewsWithIds.put(R.id.no_result_container, 23);
        sViewsWithIds.put(R.id.btnClearFilter, 24);
        sViewsWithIds.put(R.id.no_result_hotel_container, 25);
        sViewsWithIds.put(R.id.btnClearLocation, 26);
        sViewsWithIds.put(R.id.progress_bar, 27);
    }
}
