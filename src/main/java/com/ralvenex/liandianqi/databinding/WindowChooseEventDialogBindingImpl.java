package com.ralvenex.liandianqi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The root FrameLayout takes the close listener, and the two TextViews take the choose-click and
 * choose-move listeners.
 */
public class WindowChooseEventDialogBindingImpl extends WindowChooseEventDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public WindowChooseEventDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: 0 is the root FrameLayout, and 1 and 2 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WindowChooseEventDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Every mask in executeBindings includes it, so the
                // next pass assigns all three listeners.
                mDirtyFlags = 0x8L;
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
        // These ids match the notifyPropertyChanged calls in the setters. Any other id returns
        // false.
        if (19 == variableId) {
            setOnClickChooseClick((android.view.View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setOnClickChooseMove((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setOnClickClose((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickChooseClick(@Nullable android.view.View.OnClickListener OnClickChooseClick) {
        this.mOnClickChooseClick = OnClickChooseClick;
        synchronized(this) {
            // Each setter sets one bit, so only its own view is updated on the next pass: 0x1 for
            // choose click, 0x2 for choose move and 0x4 for close.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setOnClickChooseMove(@Nullable android.view.View.OnClickListener OnClickChooseMove) {
        this.mOnClickChooseMove = OnClickChooseMove;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter running mid-pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickChooseClick = mOnClickChooseClick;
        android.view.View.OnClickListener onClickChooseMove = mOnClickChooseMove;
        android.view.View.OnClickListener onClickClose = mOnClickClose;

        // 0xc = close (0x4) | full rebind (0x8). A null listener removes any earlier listener from
        // the root.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setOnClickListener(onClickClose);
        }
        // 0x9 = choose click (0x1) | full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setOnClickListener(onClickChooseClick);
        }
        // 0xa = choose move (0x2) | full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setOnClickListener(onClickChooseMove);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickChooseClick
        flag 1 (0x2L): onClickChooseMove
        flag 2 (0x4L): onClickClose
        flag 3 (0x8L): null
    flag mapping end*/
}
