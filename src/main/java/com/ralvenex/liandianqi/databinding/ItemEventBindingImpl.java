/*
 * Refreshes an event row from three sources: its AutoTask model, a shared click listener, and the
 * model's observable eventNum. Setters mark the listener or model bit, while the observer
 * registered on eventNum marks only the count bit. executeBindings takes and clears the mask,
 * moves the observer to whatever eventNum the current model holds, then updates the count text,
 * the name text and the two click targets, each only when its mask matches.
 */
package com.ralvenex.liandianqi.databinding;

import android.support.v4.media.a_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvenex.liandianqi.BR;

import app.autotask.AutoTask;
import app.binding2.ViewBindingAdaptersKt;

public class ItemEventBindingImpl extends ItemEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots. Slot 0 is the root FrameLayout, slots 1 and 2 are text
        // views, slot 3 is setting and slot 4 is delete. The super call therefore takes slot 4
        // before slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved; slot 0 holds the eventNum observer that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.delete.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in all three masks that executeBindings tests, so this one bit
                // refreshes every view and click target.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // These match the ids used in notifyPropertyChanged. Unknown ids return false and
            // change nothing.
            if (28 == variableId) {
                setOnItemClickListener((View.OnClickListener) variable);
            }
            else if (37 == variableId) {
                setViewModel((AutoTask) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AutoTask ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEventNum((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEventNum(ObservableInt ViewModelEventNum, int fieldId) {
        // Only the whole-object change id is handled, and returning true lets the base class
        // schedule a rebind. For example, when eventNum changes the mask becomes 0x1: 0x1 & 0xd is
        // nonzero, so the count text is rebuilt, while 0x1 & 0xc and 0x1 & 0xa are 0, so the name
        // and listeners are untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelName = null;
        java.lang.String viewModelEventNumJavaLangObjectDot = null;
        ObservableInt viewModelEventNum = null;
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
        AutoTask viewModel = mViewModel;
        // 0xd covers eventNum, the model and invalidateAll, because the count text depends on both
        // the model reference and the value inside it.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.eventNum
                viewModelEventNum = viewModel.eventNum;
            }
            // Moves the observer to the current model's eventNum. A null model registers null,
            // which drops the old observer, and the next call then receives 0 as the count.
            updateRegistration(0, viewModelEventNum);

            // read (viewModel.eventNum.get()) + (".")
            viewModelEventNumJavaLangObjectDot = a_2.a(viewModelEventNum != null ? viewModelEventNum.get() : 0, ".");
            // The name depends only on the model or a full invalidate, so a count-only change
            // skips reading it.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
            }
        }
        // 0xa is the listener bit or invalidateAll, and both images receive the same listener.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdaptersKt.setOnClickListener(this.delete, onItemClickListener);
            ViewBindingAdaptersKt.setOnClickListener(this.setting, onItemClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEventNumJavaLangObjectDot);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eventNum
        flag 1 (0x2L): OnItemClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
