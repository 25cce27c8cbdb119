/*
 * Fills the FragmentFilterNewBinding fields from the inflated fragment_filter_new view tree. A
 * static table assigns each of 28 view ids a slot from 1 to 28. mapBindings walks the tree once
 * into a 29-slot array with the root at index 0, and the private constructor casts each slot and
 * hands it to the parent constructor by position. With no variables or observed fields, the
 * lifecycle reduces to one dirty-flag word: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. After construction, each of these accesses runs under the instance
 * lock.
 */
package com.app.hotelbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.hotelbooking.R;

public class FragmentFilterNewBindingImpl extends FragmentFilterNewBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order listed here. Each must be unique and under 29, the array
        // size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.txt_filter, 3);
        sViewsWithIds.put(R.id.txt_reset, 4);
        sViewsWithIds.put(R.id.divider_view, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.star1, 7);
        sViewsWithIds.put(R.id.star2, 8);
        sViewsWithIds.put(R.id.star3, 9);
        sViewsWithIds.put(R.id.star4, 10);
        sViewsWithIds.put(R.id.star5, 11);
        sViewsWithIds.put(R.id.rating1, 12);
        sViewsWithIds.put(R.id.rating2, 13);
        sViewsWithIds.put(R.id.rating3, 14);
        sViewsWithIds.put(R.id.rating4, 15);
        sViewsWithIds.put(R.id.rating5, 16);
        sViewsWithIds.put(R.id.spinner_price, 17);
        sViewsWithIds.put(R.id.txt_price_min_symbol, 18);
        sViewsWithIds.put(R.id.txt_price_min, 19);
        sViewsWithIds.put(R.id.txt_price_max_symbol, 20);
        sViewsWithIds.put(R.id.txt_price_max, 21);
        sViewsWithIds.put(R.id.seekbar_price, 22);
        sViewsWithIds.put(R.id.amenities_container, 23);
        sViewsWithIds.put(R.id.theme_container, 24);
        sViewsWithIds.put(R.id.btn_container, 25);
        sViewsWithIds.put(R.id.search_button, 26);
        sViewsWithIds.put(R.id.textView2, 27);
        sViewsWithIds.put(R.id.imageView2, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentFilterNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the 28 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentFilterNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. The first,
        // bindings[23] from R.id.amenities_container, becomes amenitiesContainer, while
        // bindings[1] from R.id.toolbar comes near the end.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[25]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.google.android.material.slider.RangeSlider) bindings[22]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            );
        // Index 0 is the root, cast to the RelativeLayout the layout uses as its top view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root tag is cleared, then setRootTag records this binding on root for later lookups
        // from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a change pending so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has cleared the flag set by the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and the value dropped, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (the count is 0), so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
