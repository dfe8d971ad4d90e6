/*
 * Concrete binding for dialog_skin. It maps twelve views into an array, passes eleven to the
 * parent constructor and keeps the root LinearLayout itself. Its one dirty bit is set by
 * invalidateAll in the constructor. The first executeBindings therefore styles tvPreview, tvSure
 * and tvTime through ViewBindingAdaptersKt, and later passes do nothing until invalidateAll is
 * called again.
 */
package com.welsalia.stop.watch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.stop.watch.R;

import app.binding2.ViewBindingAdaptersKt;

public class DialogSkinBindingImpl extends DialogSkinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 11 are looked up by id. Slots 0 to 3, holding the root, tvPreview, tvTime and
        // tvSure, are absent here and are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_delete, 4);
        sViewsWithIds.put(R.id.tv_bg_color, 5);
        sViewsWithIds.put(R.id.ll_color, 6);
        sViewsWithIds.put(R.id.tv_bg_alpha, 7);
        sViewsWithIds.put(R.id.seekbar, 8);
        sViewsWithIds.put(R.id.tv_progress, 9);
        sViewsWithIds.put(R.id.tv_color, 10);
        sViewsWithIds.put(R.id.ll_tv_color, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public DialogSkinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11, matching the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogSkinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the translation: slot 8, from R.id.seekbar, becomes the seekbar argument, and
        // slot 2, a tag-found view, becomes tvTime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        // These three and the root are the tag-found views, so their tags are cleared once the
        // references are stored.
        this.tvPreview.setTag(null);
        this.tvSure.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock keeps an invalidateAll made during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three adapter calls share bit 0x1, so they run together on the first pass and again
        // only after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindingAdaptersKt.setRadiusColor(this.tvPreview, "#A0B7FB", 0.0f, 8.0f, 8.0f);
            ViewBindingAdaptersKt.setRadius(this.tvSure, 30.0f);
            ViewBindingAdaptersKt.setRadius(this.tvTime, 6.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
