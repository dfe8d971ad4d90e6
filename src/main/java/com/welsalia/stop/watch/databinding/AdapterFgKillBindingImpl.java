/*
 * Concrete row binding that copies the item's title into a text view, shows or hides the delete
 * icon from the item's delete flag, and rounds the container corners. Bit 0x1 marks a new item and
 * 0x2 a full invalidation; item-driven views refresh when either bit is set, while the fixed
 * corner radius is applied only on full invalidation.
 */
package com.welsalia.stop.watch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsalia.stop.watch.R;

import app.binding2.ViewBindingAdaptersKt;
import app.entity.KillItemEntity;

public class AdapterFgKillBindingImpl extends AdapterFgKillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the plain image is found by id, in slot 4; slots 0 to 3 are the root, container,
        // text view and delete icon located through binding tags, five slots in all.
        sViewsWithIds.put(R.id.img, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AdapterFgKillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterFgKillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Tags are cleared once mapping has used them to find these views.
        this.imgDelete.setTag(null);
        this.itemLl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 13 is the generated id of the item variable; other ids return false.
        if (13 == variableId) {
            setItem((KillItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable KillItemEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the item is null: no title text, and the delete icon is passed
        // false.
        boolean itemShowDelete = false;
        KillItemEntity item = mItem;
        java.lang.String itemTitle = null;

        // After setItem only 0x1 is set, so 0x1 & 0x3 is nonzero and the item is reread, but 0x1 &
        // 0x2 is zero so the radius step below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isShowDelete
                    itemShowDelete = item.isShowDelete();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.imgDelete, itemShowDelete);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // A constant, so it needs setting only on the full invalidation from construction or
            // invalidateAll.
            ViewBindingAdaptersKt.setRadius(this.itemLl, 16.0f);
        }
    }
}
