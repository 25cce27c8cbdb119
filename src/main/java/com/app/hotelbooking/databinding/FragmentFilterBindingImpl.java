/*
 * Connects the inflated filter screen to its binding object. A static table gives each view id a
 * slot number, and the constructor has mapBindings walk the view tree once to fill a 45-slot
 * array. Each slot is then cast to its widget type and passed up to FragmentFilterBinding. No
 * layout variables or observed fields are declared, so rebinding tracks a single dirty-flag word:
 * invalidateAll marks it, requestRebind schedules executeBindings, and executeBindings just clears
 * it. After construction, every read and write of that word happens under the instance lock.
 */
package com.app.hotelbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.hotelbooking.R;

public class FragmentFilterBindingImpl extends FragmentFilterBinding  {

    /**
     * Null, so mapBindings has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 44 because slot
        // 0 is reserved for the root layout. Each slot number must be unique and below 45, the
        // array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.txt_filter, 3);
        sViewsWithIds.put(R.id.txt_reset, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.txt_price_min_symbol, 6);
        sViewsWithIds.put(R.id.txt_price_min, 7);
        sViewsWithIds.put(R.id.txt_price_max_symbol, 8);
        sViewsWithIds.put(R.id.txt_price_max, 9);
        sViewsWithIds.put(R.id.seekbar_price, 10);
        sViewsWithIds.put(R.id.txt_rating, 11);
        sViewsWithIds.put(R.id.seekbar_rating, 12);
        sViewsWithIds.put(R.id.txt_distance, 13);
        sViewsWithIds.put(R.id.seekbar_distance, 14);
        sViewsWithIds.put(R.id.star_1, 15);
        sViewsWithIds.put(R.id.star_1_img, 16);
        sViewsWithIds.put(R.id.star_2, 17);
        sViewsWithIds.put(R.id.star_2_img1, 18);
        sViewsWithIds.put(R.id.star_2_img2, 19);
        sViewsWithIds.put(R.id.star_3, 20);
        sViewsWithIds.put(R.id.star_3_img1, 21);
        sViewsWithIds.put(R.id.star_3_img2, 22);
        sViewsWithIds.put(R.id.star_3_img3, 23);
        sViewsWithIds.put(R.id.star_4, 24);
        sViewsWithIds.put(R.id.star_4_img1, 25);
        sViewsWithIds.put(R.id.star_4_img2, 26);
        sViewsWithIds.put(R.id.star_4_img3, 27);
        sViewsWithIds.put(R.id.star_4_img4, 28);
        sViewsWithIds.put(R.id.star_5, 29);
        sViewsWithIds.put(R.id.star_5_img1, 30);
        sViewsWithIds.put(R.id.star_5_img2, 31);
        sViewsWithIds.put(R.id.star_5_img3, 32);
        sViewsWithIds.put(R.id.star_5_img4, 33);
        sViewsWithIds.put(R.id.star_5_img5, 34);
        sViewsWithIds.put(R.id.recycler_property_type, 35);
        sViewsWithIds.put(R.id.more_property, 36);
        sViewsWithIds.put(R.id.recycler_property_type_layout, 37);
        sViewsWithIds.put(R.id.recycler_meals_and_payments, 38);
        sViewsWithIds.put(R.id.recycler_facility, 39);
        sViewsWithIds.put(R.id.more_facility, 40);
        sViewsWithIds.put(R.id.btn_container, 41);
        sViewsWithIds.put(R.id.search_button, 42);
        sViewsWithIds.put(R.id.textView2, 43);
        sViewsWithIds.put(R.id.imageView2, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is one more than the highest slot number in sViewsWithIds (44), which leaves index 0
        // for the root. Adding a mapped view means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position to match the parent constructor's parameter order. For
        // example, bindings[10], filled from R.id.seekbar_price, is passed as a RangeSlider. The 0
        // is the number of observable local fields this binding watches.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (com.google.android.material.slider.Slider) bindings[14]
            , (com.google.android.material.slider.RangeSlider) bindings[10]
            , (com.google.android.material.slider.Slider) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the root view itself, and this cast throws if the layout's top view is not
        // a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's own tag is cleared before setRootTag stores this binding on the root view, so
        // the binding can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a change pending so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and setting it marks the binding dirty.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, such as the 0x1 set by invalidateAll, means executeBindings has
            // not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is discarded and true is returned for
        // every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no field change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags to 0, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
