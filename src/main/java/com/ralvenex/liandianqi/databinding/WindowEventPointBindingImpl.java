/*
 * Binds an AutoTask view model and a nullable Boolean first-point flag to a draggable frame that
 * holds an ImageView and a TextView. Two observables inside the view model, eventNum and select,
 * are registered as local fields 0 and 1, so their changes set dirty bits through onFieldChange,
 * while the setters and invalidateAll set other bits. executeBindings snapshots and clears the
 * bits, then recomputes only the image (driven by select) or only the text (driven by eventNum and
 * the flag) as the masks require, and writes the results to the views.
 */
package com.ralvenex.liandianqi.databinding;

import android.support.v4.media.a_2;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.autotask.AutoTask;

import com.ralvenex.liandianqi.BR;
import com.ralvenex.liandianqi.R;

public class WindowEventPointBindingImpl extends WindowEventPointBinding {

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
    private final com.ralvenex.liandianqi.widget.DragFrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public WindowEventPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WindowEventPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local field slots: 0 holds viewModel.eventNum and 1 holds
        // viewModel.select, matching the indexes passed to updateRegistration and switched on in
        // onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (com.ralvenex.liandianqi.widget.DragFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Field initializers left mDirtyFlags at all ones; invalidateAll sets 0x10, which lies in
        // both the text mask and the image mask, so the first pass binds both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 means eventNum changed, 0x2 select changed, 0x4 firstPoint set, 0x8
                // viewModel set and 0x10 invalidate all. The text mask 0x1d leaves out 0x2 and the
                // image mask 0x1a leaves out 0x1 and 0x4, so a select change redraws only the
                // image.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 6 and 37 match the ids the two setters send to notifyPropertyChanged; any other id
            // returns false without storing anything.
            if (6 == variableId) {
                setFirstPoint((java.lang.Boolean) variable);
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
    public void setFirstPoint(@Nullable Boolean FirstPoint) {
        this.mFirstPoint = FirstPoint;
        synchronized(this) {
            // Changing the flag sets only 0x4, which is in the text mask 0x1d but not the image
            // mask 0x1a, so only the label is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AutoTask ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEventNum((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEventNum(androidx.databinding.ObservableInt ViewModelEventNum, int fieldId) {
        // Only a BR._all notification sets the bit and returns true; any other field id is
        // ignored. onChangeViewModelSelect below follows the same rule for bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean ViewModelSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.Boolean firstPoint = mFirstPoint;
        AutoTask viewModel = mViewModel;
        int viewModelEventNumGet = 0;
        boolean firstPointNull = false;
        android.graphics.drawable.Drawable viewModelSelectBoxForegroundCRedArea381AndroidDrawableSolidTypeIdViewModelSelectBoxForegroundCRedArea = null;
        androidx.databinding.ObservableBoolean viewModelSelect = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEventFirstPoint = false;
        androidx.databinding.ObservableInt viewModelEventNum = null;
        int viewModelSelectBoxForegroundCBlackAreaColorBLACK = 0;
        java.lang.String viewModelEventNumInt = null;
        java.lang.String viewModelEventNumAInt_a = null;
        java.lang.String viewModelEventNumAInt_b = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelEventFirstPoint__a = null;
        java.lang.String viewModelEventNumAInt = null;

        // The null test on firstPoint decides how the number is labelled: null sets 0x1000 for the
        // plain path, and non-null sets 0x800 for the "a"/"b" path.
        if ((dirtyFlags & 0x1dL) != 0) {
                    // read FirstPoint == null
                    firstPointNull = (firstPoint) == (null);
        if((dirtyFlags & 0x1dL) != 0) {
            if(firstPointNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                boolean viewModelSelectGet = false;


                // A null view model leaves select null; registering null in slot 1 stops listening
                // to any earlier observable, and the image falls back to the unselected drawable.
                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.select;
                }
                updateRegistration(1, viewModelSelect);


                if (viewModelSelect != null) {
                    // read viewModel.select.get()
                    viewModelSelectGet = viewModelSelect.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelSelectGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read viewModel.select.get() ? @drawable/rectangle_window_event_point_select_bg : @drawable/rectangle_window_event_point_bg
            viewModelSelectBoxForegroundCRedArea381AndroidDrawableSolidTypeIdViewModelSelectBoxForegroundCRedArea = ((viewModelSelectGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.rectangle_window_event_point_select_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.rectangle_window_event_point_bg)));
            // The text color is opaque black whether or not the point is selected; only the
            // drawable depends on select.
            viewModelSelectBoxForegroundCBlackAreaColorBLACK = android.graphics.Color.parseColor("#FF000000");
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(FirstPoint)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEventFirstPoint = androidx.databinding.ViewDataBinding.safeUnbox(firstPoint);
            if((dirtyFlags & 0x800L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEventFirstPoint) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // This block runs only when firstPoint is null; the 0x180 block repeats the eventNum read
        // and registration for the non-null case, so each text pass registers slot 0 exactly once.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.eventNum
                    viewModelEventNum = viewModel.eventNum;
                }
                updateRegistration(0, viewModelEventNum);


                if (viewModelEventNum != null) {
                    // read viewModel.eventNum.get()
                    viewModelEventNumGet = viewModelEventNum.get();
                }

            // A null view model or a null eventNum leaves the count at 0 before it goes to a_2.a
            // with an empty suffix.
            viewModelEventNumInt = a_2.a(viewModelEventNumGet, "");
        }
        // 0x100 means firstPoint is true and 0x80 means false, and only the matching suffix is
        // computed. Example: setFirstPoint(TRUE) with eventNum 3 sets 0x4, which leads to 0x800
        // and then 0x100, so the text comes from a_2.a(3, "a").
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.eventNum
                    viewModelEventNum = viewModel.eventNum;
                }
                updateRegistration(0, viewModelEventNum);


                if (viewModelEventNum != null) {
                    // read viewModel.eventNum.get()
                    viewModelEventNumGet = viewModelEventNum.get();
                }

            if ((dirtyFlags & 0x100L) != 0) {
                viewModelEventNumAInt_a = a_2.a(viewModelEventNumGet, "a");
            }
            if ((dirtyFlags & 0x80L) != 0) {
                viewModelEventNumAInt_b = a_2.a(viewModelEventNumGet, "b");
            }
        }

        if ((dirtyFlags & 0x800L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(FirstPoint) ? "a" : "b"
            androidxDatabindingViewDataBindingSafeUnboxViewModelEventFirstPoint__a = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEventFirstPoint) ? (viewModelEventNumAInt_a) : (viewModelEventNumAInt_b));
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // read FirstPoint == null ? eventNum : the "a"/"b" text
            viewModelEventNumAInt = ((firstPointNull) ? (viewModelEventNumInt) : (androidxDatabindingViewDataBindingSafeUnboxViewModelEventFirstPoint__a));
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelSelectBoxForegroundCRedArea381AndroidDrawableSolidTypeIdViewModelSelectBoxForegroundCRedArea);
            this.mboundView2.setTextColor(viewModelSelectBoxForegroundCBlackAreaColorBLACK);
        }
        // When no bit of 0x1d is set, for example after only a select change, the text keeps its
        // last bound value.
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEventNumAInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
