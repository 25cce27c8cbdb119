/*
 * Concrete binding for the image view string fragment layout. The public constructor maps the root
 * into a two-slot array: slot 0 is the FrameLayout root and slot 1 is the image placed by
 * sViewsWithIds. With no variables, invalidateAll, hasPendingBindings and executeBindings only
 * set, read and clear one dirty flag under the instance lock.
 */
package com.app.hotelbooking.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hotelbooking.R;

public class ImageViewStringFragmentBindingImpl extends ImageViewStringFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Any nonzero value means a rebind is pending; the constructor's invalidateAll replaces this
     * start value with 1.
     */
    private long mDirtyFlags = -1L;

    private final FrameLayout mboundView0;

    public ImageViewStringFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 2 covers slots 0 and 1, and 1 is the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageViewStringFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        // The root must be a FrameLayout or the cast throws ClassCastException; its tag is cleared
        // once it is in the array.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a rebind only resets the flag to 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 matches the bindings[1] cast that the constructor passes up as imageBg.
        sViewsWithIds.put(R.id.image_bg, 1);
    }
}
