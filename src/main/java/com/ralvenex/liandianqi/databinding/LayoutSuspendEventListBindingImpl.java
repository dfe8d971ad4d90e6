package com.ralvenex.liandianqi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvenex.liandianqi.autoscript.SuspendViewModel;

import app.autotask.AutoScript;

public class LayoutSuspendEventListBindingImpl extends LayoutSuspendEventListBinding  {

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
    private final android.widget.LinearLayout mboundView0;

    public LayoutSuspendEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root LinearLayout and index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutSuspendEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.eventListRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It falls inside the 0x7 mask, so the list is bound
                // on the first pass even if neither value has been set.
                mDirtyFlags = 0x4L;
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
        // These ids match the ones sent to notifyPropertyChanged in each setter. An unknown id
        // returns false.
        if (5 == variableId) {
            setEventClickListener((SuspendViewModel.EventClickListener) variable);
        }
        else if (37 == variableId) {
            setViewModel((AutoScript) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventClickListener(@Nullable SuspendViewModel.EventClickListener EventClickListener) {
        this.mEventClickListener = EventClickListener;
        synchronized(this) {
            // The field is written before the bit is set, so the pass that the bit triggers reads
            // the new listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AutoScript ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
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
            // Flags are snapshotted and cleared under the lock, so a change made during the pass
            // schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuspendViewModel.EventClickListener eventClickListener = mEventClickListener;
        AutoScript viewModel = mViewModel;

        // 0x7 = listener (0x1) | view model (0x2) | full rebind (0x4). A change to either value
        // re-runs bindEventList with both current values, and either one may be null.
        if ((dirtyFlags & 0x7L) != 0) {
            SuspendViewModel.bindEventList(this.eventListRecyclerView, viewModel, eventClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
