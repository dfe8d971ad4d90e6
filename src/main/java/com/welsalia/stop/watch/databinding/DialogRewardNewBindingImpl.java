/*
 * Wires three click listeners into the views of a reward dialog layout and keeps them in step
 * through a dirty-flag bitmask. Each setter stores its listener, sets its own bit and requests a
 * rebind. executeBindings later takes and clears the bits under the object lock and reapplies only
 * the listeners whose bits are set. Bit 0x8 is set only by invalidateAll and matches every mask,
 * so the constructor's call makes the first pass apply all three listeners.
 */
package com.welsalia.stop.watch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRewardNewBindingImpl extends DialogRewardNewBinding {

    /**
     * Both tables are null, so mapBindings finds all four views through their binding tags and
     * none by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;
    @NonNull
    private final com.welsalia.base.widget.ShadowLayout boundView1;
    @NonNull
    private final com.welsalia.base.widget.ShadowLayout boundView2;
    @NonNull
    private final android.widget.ImageView boundView3;

    public DialogRewardNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array mapBindings fills, and indexes 0 to 3 are exactly the ones
        // cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRewardNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared once its reference is held, since the binding no longer needs
        // the tag to find it.
        this.boundView0.setTag(null);
        this.boundView1 = (com.welsalia.base.widget.ShadowLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (com.welsalia.base.widget.ShadowLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.ImageView) bindings[3];
        this.boundView3.setTag(null);
        setRootTag(root);
        // The flags field starts as all ones, and invalidateAll narrows it to 0x8. That bit still
        // matches 0x9, 0xa and 0xc, so the first pass sets all three listeners even if they are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setter or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 27, 26 and 21 are the same ones the matching setters pass to notifyPropertyChanged.
        // Any other id changes nothing and returns false, and a value of the wrong type makes the
        // cast throw ClassCastException.
        if (27 == variableId) {
            setOnClickWatchReward((android.view.View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setOnClickVip((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setOnClickClose((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickWatchReward(@Nullable android.view.View.OnClickListener OnClickWatchReward) {
        this.mOnClickWatchReward = OnClickWatchReward;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x9, so this change alone updates boundView1 and no
            // other view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setOnClickVip(@Nullable android.view.View.OnClickListener OnClickVip) {
        this.mOnClickVip = OnClickVip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOnClickClose(@Nullable android.view.View.OnClickListener OnClickClose) {
        this.mOnClickClose = OnClickClose;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so there is never an observed field whose
        // change could request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setter that runs during this pass sets its
        // bit again for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickWatchReward = mOnClickWatchReward;
        android.view.View.OnClickListener onClickVip = mOnClickVip;
        android.view.View.OnClickListener onClickClose = mOnClickClose;
        // Example: after only setOnClickVip, dirtyFlags is 0x2. 0x2 & 0x9 and 0x2 & 0xc are 0,
        // while 0x2 & 0xa is 0x2, so only boundView2 gets a new listener.
        if ((dirtyFlags & 0x9L) != 0) {

            this.boundView1.setOnClickListener(onClickWatchReward);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.boundView2.setOnClickListener(onClickVip);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.boundView3.setOnClickListener(onClickClose);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickWatchReward
        flag 1 (0x2L): onClickVip
        flag 2 (0x4L): onClickClose
        flag 3 (0x8L): null
    flag mapping end*/
}
