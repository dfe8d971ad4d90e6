/*
 * Binds a ConfirmDialogViewModel to a confirm layout with five views: a FrameLayout root, a title
 * TextView, a message TextView and two QMUIRoundButton buttons. setViewModel or invalidateAll sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * reads each value from the view model once, fills in default labels and colors for nulls, and
 * pushes text, visibility, text color and click handlers onto the views. The view model supplies
 * plain values, not observables, so a change inside it shows only after setViewModel or
 * invalidateAll is called again.
 */
package com.ralvenex.liandianqi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding3.ViewBindingAdapters;
import app.binding2.ViewBindingAdaptersKt;

import viewmodel.ConfirmDialogViewModel;

public class WindowCommonConfirmDialogBindingImpl extends WindowCommonConfirmDialogBinding {

    /**
     * Both tables are null because the layout has no included layouts and no extra id lookups, so
     * all five bound views come from the tagged slots of the bindings array.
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView3;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView4;
    // variables
    private com.ralvenex.liandianqi.databinding.WindowCommonConfirmDialogBindingImpl.OnClickListenerImpl mViewModelOnClickNegativeAndroidViewViewOnClickListener;
    private com.ralvenex.liandianqi.databinding.WindowCommonConfirmDialogBindingImpl.OnClickListenerImpl1 mViewModelOnClickPositiveAndroidViewViewOnClickListener;

    public WindowCommonConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 5 views indexed by binding tag; the private constructor
        // casts each slot, so tags 0 to 4 in the layout must keep the view types cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WindowCommonConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view's tag is cleared once the view is captured, and setRootTag then links the root
        // to this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; invalidateAll narrows it to
        // 0x2, so the first executeBindings runs the full 0x3 branch even if no view model is ever
        // set, which leaves both buttons with their default labels and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 the view-model bit; executeBindings tests
                // them together with the 0x3 mask, so either one rebinds all five views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings resets the field to zero under the
            // same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the same id that setViewModel sends to notifyPropertyChanged; any other id returns
        // false and the value is ignored, while a value of the wrong type throws
        // ClassCastException in the cast.
        if (37 == variableId) {
            setViewModel((ConfirmDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConfirmDialogViewModel ViewModel) {
        // The reference is stored before bit 0x1 is set, so a rebind that sees the bit also sees
        // the new view model; null is accepted and binds the defaults.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local observable fields, so there is no field whose change
        // could need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter that runs while bindings
        // execute sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPositiveLabel = null;
        java.lang.String viewModelNegativeLabel = null;
        com.ralvenex.liandianqi.databinding.WindowCommonConfirmDialogBindingImpl.OnClickListenerImpl viewModelOnClickNegativeAndroidViewViewOnClickListener = null;
        boolean viewModelMassageNotNull = false;
        com.ralvenex.liandianqi.databinding.WindowCommonConfirmDialogBindingImpl.OnClickListenerImpl1 viewModelOnClickPositiveAndroidViewViewOnClickListener = null;
        boolean viewModelNegativeColorNull = false;
        int viewModelNegativeColorIntColorWHITE = 0;
        java.lang.Integer viewModelNegativeColor = null;
        boolean viewModelTitleNotNull = false;
        java.lang.Integer viewModelPositiveColor = null;
        java.lang.String viewModelMassage = null;
        boolean viewModelPositiveColorNull = false;
        int viewModelPositiveColorIntColorNormalTextColor = 0;
        ConfirmDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        boolean viewModelNegativeLabelNull = false;
        boolean viewModelPositiveLabelNull = false;
        java.lang.String viewModelNegativeLabelText = null;
        java.lang.String viewModelPositiveLabelText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value stays null and both listeners stay null, so
                // the null checks below select the defaults and the buttons get null click
                // handlers.
                if (viewModel != null) {
                    // read viewModel.negativeColor
                    viewModelNegativeColor = viewModel.getNegativeColor();
                    // read viewModel.massage
                    viewModelMassage = viewModel.getMassage();
                    // read (viewModel::onClickNegative)
                    viewModelOnClickNegativeAndroidViewViewOnClickListener = (mViewModelOnClickNegativeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickNegativeAndroidViewViewOnClickListener = new com.ralvenex.liandianqi.databinding.WindowCommonConfirmDialogBindingImpl.OnClickListenerImpl()) : mViewModelOnClickNegativeAndroidViewViewOnClickListener;
                    // The listener objects are created once and cached in fields; setValue only
                    // points them at the current view model, so later rebinds reuse the same two
                    // listeners.
                    viewModelOnClickNegativeAndroidViewViewOnClickListener = viewModelOnClickNegativeAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.negativeLabel
                    viewModelNegativeLabel = viewModel.getNegativeLabel();
                    // read viewModel.positiveLabel
                    viewModelPositiveLabel = viewModel.getPositiveLabel();
                    // read (viewModel::onClickPositive)
                    viewModelOnClickPositiveAndroidViewViewOnClickListener = (mViewModelOnClickPositiveAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPositiveAndroidViewViewOnClickListener = new com.ralvenex.liandianqi.databinding.WindowCommonConfirmDialogBindingImpl.OnClickListenerImpl1()) : mViewModelOnClickPositiveAndroidViewViewOnClickListener;
                    viewModelOnClickPositiveAndroidViewViewOnClickListener = viewModelOnClickPositiveAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.positiveColor
                    viewModelPositiveColor = viewModel.getPositiveColor();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }


            // read viewModel.negativeColor == null
            viewModelNegativeColorNull = (viewModelNegativeColor) == (null);
            // read viewModel.massage != null
            viewModelMassageNotNull = (viewModelMassage) != (null);
            // read viewModel.negativeLabel == null
            viewModelNegativeLabelNull = (viewModelNegativeLabel) == (null);
            // read viewModel.positiveLabel == null
            viewModelPositiveLabelNull = (viewModelPositiveLabel) == (null);
            // read viewModel.positiveColor == null
            viewModelPositiveColorNull = (viewModelPositiveColor) == (null);
            // read viewModel.title != null
            viewModelTitleNotNull = (viewModelTitle) != (null);
        // Each branch records in the local dirtyFlags which choice was made for one field, e.g. a
        // null negative color sets 0x20 and a non-null one 0x10.
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelNegativeColorNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelNegativeLabelNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelPositiveLabelNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelPositiveColorNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // default texts and colors where the view model leaves them unset
            viewModelPositiveLabelText = ((viewModelPositiveLabelNull) ? ("\u786e\u8ba4") : (viewModelPositiveLabel));
            // The Integer is unboxed only when it is non-null, so a missing color never causes an
            // unboxing exception; e.g. negativeColor 0xFF00FF00 is used as is, while null gives
            // parseColor("#ffffff").
            viewModelNegativeColorIntColorWHITE = ((viewModelNegativeColorNull) ? (android.graphics.Color.parseColor("#ffffff")) : (viewModelNegativeColor.intValue()));
            // A null negative label is replaced by a fixed escaped default string, the same way as
            // the positive label above.
            viewModelNegativeLabelText = ((viewModelNegativeLabelNull) ? ("\u53d6\u6d88") : (viewModelNegativeLabel));
            // The positive button text defaults to parseColor("#666666") when positiveColor is
            // null.
            viewModelPositiveColorIntColorNormalTextColor = ((viewModelPositiveColorNull) ? (android.graphics.Color.parseColor("#666666")) : (viewModelPositiveColor.intValue()));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Title and message text are set even when null, and their visibility flag is whether
            // the view model supplied that string; e.g. a title "Delete?" with no message passes
            // true for mboundView1 and false for mboundView2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            ViewBindingAdapters.setViewVisibility(this.mboundView1, viewModelTitleNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMassage);
            ViewBindingAdapters.setViewVisibility(this.mboundView2, viewModelMassageNotNull);
            // mboundView3 is bound to the negative values and mboundView4 to the positive ones;
            // each gets its color, its label and its cached listener.
            this.mboundView3.setTextColor(viewModelNegativeColorIntColorWHITE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNegativeLabelText);
            ViewBindingAdaptersKt.setDebouncedClick(this.mboundView3, viewModelOnClickNegativeAndroidViewViewOnClickListener);
            this.mboundView4.setTextColor(viewModelPositiveColorIntColorNormalTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPositiveLabelText);
            ViewBindingAdaptersKt.setDebouncedClick(this.mboundView4, viewModelOnClickPositiveAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ConfirmDialogViewModel value;
        public OnClickListenerImpl setValue(ConfirmDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is always set before this listener is handed to a view, and setValue returns
            // null for a null view model, so the call goes to the view model bound at the last
            // rebind.
            this.value.onClickNegative(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ConfirmDialogViewModel value;
        public OnClickListenerImpl1 setValue(ConfirmDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Follows the same contract as OnClickListenerImpl but routes the click to
            // onClickPositive.
            this.value.onClickPositive(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
