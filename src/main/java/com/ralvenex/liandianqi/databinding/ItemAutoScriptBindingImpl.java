/*
 * Keeps an auto-script row's views in step with its click listener and AutoScript model through a
 * bitmask of dirty flags. Each setter stores its value, sets its bit under the instance lock,
 * notifies property listeners and requests a rebind. executeBindings later takes and clears the
 * whole mask in one step, then refreshes only the views whose masks match. Construction captures
 * four tagged views, clears their tags and calls invalidateAll, so the first pass fills every
 * view.
 */
package com.ralvenex.liandianqi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welsalia.base.widget.ShadowLayout;
import com.ralvenex.liandianqi.module.history.list.AutoScriptListViewModel;

import app.autotask.AutoScript;

public class ItemAutoScriptBindingImpl extends ItemAutoScriptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ShadowLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemAutoScriptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots. Slot 0 is the root ShadowLayout, slots 1 and 2 are the
        // text views, and slot 3 is the actionMore image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAutoScriptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            );
        // Clears each binding tag once its view has been captured, leaving the view tags unused.
        this.actionMore.setTag(null);
        this.mboundView0 = (ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces every earlier bit, including the
                // all-ones starting value of the field. The single 0x4 bit still refreshes
                // everything, because it is part of both masks that executeBindings tests.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // These are the same ids the setters pass to notifyPropertyChanged. Any other id
            // returns false, telling the caller the variable does not belong to this layout.
            if (28 == variableId) {
                setOnItemClickListener((View.OnClickListener) variable);
            }
            else if (37 == variableId) {
                setViewModel((AutoScript) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AutoScript ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * The constructor registers zero observable fields, so no field change can reach this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask under one lock means a setter that runs during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelDisplayName = null;
        long viewModelUpdateTime = 0;
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
        AutoScript viewModel = mViewModel;
        // 0x5 is the listener bit or invalidateAll. For example, after only setViewModel the mask
        // is 0x2: 0x2 & 0x5 is 0, so the listener is left alone, while 0x2 & 0x6 is 2, so both
        // texts are rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionMore.setOnClickListener(onItemClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null model the name stays null and the time stays 0, and those values are
                // still pushed to both text views.
                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.displayName;
                    // read viewModel.updateTime
                    viewModelUpdateTime = viewModel.updateTime;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, viewModelDisplayName);
                AutoScriptListViewModel.setUpdateTime(this.mboundView2, viewModelUpdateTime);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnItemClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
