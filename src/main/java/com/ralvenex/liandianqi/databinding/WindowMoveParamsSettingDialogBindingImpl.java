/*
 * Keeps a move-parameter settings dialog in step with a MoveParamsDialogViewModel: two tabs, three
 * preset speed buttons labelled with each preset's repeat gap, four edit fields bound both ways to
 * customParams, close and save actions, and help taps. setViewModel, invalidateAll and the
 * observers registered on the view model's observables and LiveData each set bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes and clears those bits, re-reads only the
 * affected values, re-points the observer slots, and writes the results to the views. Edited text
 * flows back through the four inverse listeners. Taps reach the view model through the nine
 * ClickCallback ids handled in _internalCallbackOnClick, or through the two forwarding listener
 * classes at the end.
 */
package com.ralvenex.liandianqi.databinding;

import android.support.v4.media.c_2;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import app.binding3.ViewBindingAdapters;
import callback.ClickCallback;
import app.binding2.ViewBindingAdaptersKt;
import app.binding.NumberConverters;

/**
 * Implements ClickCallbackListener so that the nine ClickCallback objects built in the
 * constructor, each holding a small id, can hand taps back to _internalCallbackOnClick, which
 * picks its action by that id.
 */
public class WindowMoveParamsSettingDialogBindingImpl extends WindowMoveParamsSettingDialogBinding implements callback.ClickCallback.ClickCallbackListener {

    /**
     * Null because the layout has no included layouts; it is passed to mapBindings in the public
     * constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every bound view comes from its binding index in the array that mapBindings
     * fills, not from a separate id lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Close target: executeBindings attaches the view model's onClickClose forwarder to it through
     * setDebouncedClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Edit field for customParams.duration; executeBindings writes it from the observable, and
     * mboundView10androidTextAttrChanged reads it back.
     */
    @NonNull
    private final android.widget.EditText mboundView10;
    /**
     * Help tap for the repeat-gap field, wired to callback id 7.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Edit field for customParams.repeatGap, written in executeBindings and read back by
     * mboundView12androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView12;
    /**
     * Help tap for the random offset field, wired to callback id 8.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Edit field for customParams.repeatGapRandomMaxOffset, read back by
     * mboundView14androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView14;
    /**
     * Help tap for the repeat count field, wired to callback id 9.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Edit field for customParams.repeatCount, the only field parsed back to an int here through
     * NumberConverters.stringToIntSafe.
     */
    @NonNull
    private final android.widget.EditText mboundView16;
    /**
     * Save target, given the onClickSave forwarder through setDebouncedClick.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Header of tab 0: a tap sends id 1 (clickChangeTab(0)), and it gets the bottom drawable only
     * while oTabIndex is 0.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Header of tab 1: a tap sends id 2 (clickChangeTab(1)), and it gets the bottom drawable only
     * while oTabIndex is 1.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Panel whose visibility flag is true only when oTabIndex is 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Fast preset button: a tap sends id 3 (clickSpeed(1)), its label comes from
     * fastParams.repeatGap, and it is highlighted when oSpeed is 1.
     */
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView5;
    /**
     * Middle preset button: id 4 (clickSpeed(2)), label from middleParams.repeatGap, highlighted
     * when oSpeed is 2.
     */
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView6;
    /**
     * Slow preset button: id 5 (clickSpeed(3)), label from slowParams.repeatGap, highlighted when
     * oSpeed is 3.
     */
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView7;
    /**
     * Panel whose visibility flag is true only when oTabIndex is 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Help tap for the duration field, wired to callback id 6.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Each mCallbackNN gets the source id NN minus 64 in the constructor, so mCallback65 carries 1
     * and mCallback73 carries 9; that id selects the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    // listeners
    private OnClickListenerImpl mViewModelOnClickCloseAndroidViewViewOnClickListener;
    /**
     * Cached forwarder to onClickSave. executeBindings creates it once on first need and
     * re-targets it with setValue on later passes, so a rebind does not allocate a new listener.
     */
    private OnClickListenerImpl1 mViewModelOnClickSaveAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the duration field's text changes; it is registered in the 0x400 block of
        // executeBindings. mViewModel is copied into a local once, so every null check and the
        // final use see the same reference even if setViewModel runs meanwhile.
        @Override
        public void onChange() {
            // Inverse of viewModel.customParams.duration.toString()
            java.lang.String viewModelCustomParamsDurationToString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralvenex.liandianqi.autoscript.MoveParamsDialogViewModel viewModel = mViewModel;
            // viewModel.customParams
            com.ralvenex.liandianqi.data.bean.AutoEventParams viewModelCustomParams = null;
            // viewModel.customParams != null
            boolean viewModelCustomParamsJavaLangObjectNull = false;
            // viewModel.customParams.duration
            androidx.databinding.ObservableLong viewModelCustomParamsDuration = null;
            // viewModel.customParams.duration != null
            boolean viewModelCustomParamsDurationJavaLangObjectNull = false;

            // A null view model, null customParams or null duration observable ends the walk, so
            // the typed text is dropped and nothing in the model changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCustomParams = viewModel.getCustomParams();

                viewModelCustomParamsJavaLangObjectNull = (viewModelCustomParams) != (null);
                if (viewModelCustomParamsJavaLangObjectNull) {

                    viewModelCustomParamsDuration = viewModelCustomParams.getDuration();

                    viewModelCustomParamsDurationJavaLangObjectNull = (viewModelCustomParamsDuration) != (null);
                    if (viewModelCustomParamsDurationJavaLangObjectNull) {

                        // Reached only when the view model, customParams and the duration
                        // observable all exist; the edited text and that observable are passed on
                        // here.
                        c_2.h(viewModelCustomParamsDurationToString, viewModelCustomParamsDurationToString, viewModelCustomParamsDuration);
                    }
                }
            }
        }
    };
    /**
     * Mirrors the duration listener for the repeat-gap field, mboundView12, with the same null
     * walk through viewModel and customParams.
     */
    private androidx.databinding.InverseBindingListener mboundView12androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customParams.repeatGap.toString()
            java.lang.String viewModelCustomParamsRepeatGapToString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // viewModel.customParams.repeatGap != null
            boolean viewModelCustomParamsRepeatGapJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralvenex.liandianqi.autoscript.MoveParamsDialogViewModel viewModel = mViewModel;
            // viewModel.customParams.repeatGap
            androidx.databinding.ObservableLong viewModelCustomParamsRepeatGap = null;
            // viewModel.customParams
            com.ralvenex.liandianqi.data.bean.AutoEventParams viewModelCustomParams = null;
            // viewModel.customParams != null
            boolean viewModelCustomParamsJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCustomParams = viewModel.getCustomParams();

                viewModelCustomParamsJavaLangObjectNull = (viewModelCustomParams) != (null);
                if (viewModelCustomParamsJavaLangObjectNull) {

                    viewModelCustomParamsRepeatGap = viewModelCustomParams.getRepeatGap();

                    viewModelCustomParamsRepeatGapJavaLangObjectNull = (viewModelCustomParamsRepeatGap) != (null);
                    if (viewModelCustomParamsRepeatGapJavaLangObjectNull) {

                        // Reached only when every link down to repeatGap is non-null; the edited
                        // text and the observable are passed on.
                        c_2.h(viewModelCustomParamsRepeatGapToString, viewModelCustomParamsRepeatGapToString, viewModelCustomParamsRepeatGap);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the random offset field, mboundView14, ending at
     * customParams.repeatGapRandomMaxOffset.
     */
    private androidx.databinding.InverseBindingListener mboundView14androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customParams.repeatGapRandomMaxOffset.toString()
            java.lang.String viewModelCustomParamsRepeatGapRandomMaxOffsetToString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralvenex.liandianqi.autoscript.MoveParamsDialogViewModel viewModel = mViewModel;
            // viewModel.customParams.repeatGapRandomMaxOffset != null
            boolean viewModelCustomParamsRepeatGapRandomMaxOffsetJavaLangObjectNull = false;
            // viewModel.customParams != null
            boolean viewModelCustomParamsJavaLangObjectNull = false;
            // viewModel.customParams.repeatGapRandomMaxOffset
            androidx.databinding.ObservableLong viewModelCustomParamsRepeatGapRandomMaxOffset = null;
            // viewModel.customParams
            com.ralvenex.liandianqi.data.bean.AutoEventParams viewModelCustomParams = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCustomParams = viewModel.getCustomParams();

                viewModelCustomParamsJavaLangObjectNull = (viewModelCustomParams) != (null);
                if (viewModelCustomParamsJavaLangObjectNull) {

                    viewModelCustomParamsRepeatGapRandomMaxOffset = viewModelCustomParams.getRepeatGapRandomMaxOffset();

                    viewModelCustomParamsRepeatGapRandomMaxOffsetJavaLangObjectNull = (viewModelCustomParamsRepeatGapRandomMaxOffset) != (null);
                    if (viewModelCustomParamsRepeatGapRandomMaxOffsetJavaLangObjectNull) {

                        c_2.h(viewModelCustomParamsRepeatGapRandomMaxOffsetToString, viewModelCustomParamsRepeatGapRandomMaxOffsetToString, viewModelCustomParamsRepeatGapRandomMaxOffset);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the repeat count field, mboundView16. Unlike the three long fields, this
     * one parses the text itself and stores the int directly.
     */
    private androidx.databinding.InverseBindingListener mboundView16androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customParams.repeatCount.toString()
            //         is viewModel.customParams.repeatCount.set(NumberConverters.stringToIntSafe(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(boundView16)))
            java.lang.String viewModelCustomParamsRepeatCountToString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customParams.repeatCount
            androidx.databinding.ObservableInt viewModelCustomParamsRepeatCount = null;
            // viewModel.customParams.repeatCount != null
            boolean viewModelCustomParamsRepeatCountJavaLangObjectNull = false;
            // viewModel.customParams
            com.ralvenex.liandianqi.data.bean.AutoEventParams viewModelCustomParams = null;
            // viewModel
            com.ralvenex.liandianqi.autoscript.MoveParamsDialogViewModel viewModel = mViewModel;
            // viewModel.customParams != null
            boolean viewModelCustomParamsJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCustomParams = viewModel.getCustomParams();

                viewModelCustomParamsJavaLangObjectNull = (viewModelCustomParams) != (null);
                if (viewModelCustomParamsJavaLangObjectNull) {

                    viewModelCustomParamsRepeatCount = viewModelCustomParams.getRepeatCount();

                    viewModelCustomParamsRepeatCountJavaLangObjectNull = (viewModelCustomParamsRepeatCount) != (null);
                    if (viewModelCustomParamsRepeatCountJavaLangObjectNull) {

                        NumberConverters.stringToIntSafe(viewModelCustomParamsRepeatCountToString);

                        // ObservableInt.set notifies only when the value actually changes, and it
                        // does so with field id 0. That path reaches
                        // onChangeViewModelCustomParamsRepeatCount, sets bit 0x20, and on the next
                        // pass the field is rewritten from String.valueOf of the stored int.
                        viewModelCustomParamsRepeatCount.set(NumberConverters.stringToIntSafe(viewModelCustomParamsRepeatCountToString));
                    }
                }
            }
        }
    };
    /**
     * Bit map: 0x1 through 0x100 are observer slots 0 to 8 (one bit each, 1 << slot), 0x200 means
     * the view model was replaced, and 0x400 means a full rebind. The initial -1 makes
     * hasPendingBindings true even before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * 18 is the count of bound views. mapBindings returns them in an array whose index matches the
     * N in each mboundViewN field.
     */
    public WindowMoveParamsSettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to super is the number of observer slots, matching local ids 0 to 8 in
     * onFieldChange and the updateRegistration calls.
     */
    private WindowMoveParamsSettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; every bound view below gets
        // the same treatment, after which setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new ClickCallback(this, 3);
        // The id order here is irrelevant; only the field-to-id pairing matters, because the 0x400
        // block of executeBindings attaches each field to a fixed view.
        mCallback70 = new ClickCallback(this, 6);
        mCallback68 = new ClickCallback(this, 4);
        mCallback71 = new ClickCallback(this, 7);
        mCallback65 = new ClickCallback(this, 1);
        mCallback66 = new ClickCallback(this, 2);
        mCallback69 = new ClickCallback(this, 5);
        mCallback72 = new ClickCallback(this, 8);
        mCallback73 = new ClickCallback(this, 9);
        // Comes last so that every view field and callback is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only 0x400 set. Every mask tested in
                // executeBindings includes 0x400, so every section runs, and the listener wiring
                // runs only under this bit.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means work is pending; the binding holds no child bindings to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 37, the same id setViewModel announces, is accepted. Any other id returns
     * false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((com.ralvenex.liandianqi.autoscript.MoveParamsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralvenex.liandianqi.autoscript.MoveParamsDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every per-value mask (0x6xx), so all view-model-derived values
            // are re-read. The one-time 0x400 wiring does not rerun.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Routes a change from observer slot n, as registered in executeBindings, to its handler,
     * which sets bit 1 << n. For example, slot 5 is customParams.repeatCount and sets 0x20.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomParamsDuration((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeViewModelCustomParamsRepeatGap((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeViewModelOTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSlowParamsRepeatGap((androidx.databinding.ObservableLong) object, fieldId);
            case 4 :
                return onChangeViewModelOSpeed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCustomParamsRepeatCount((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelFastParamsRepeatGap((androidx.databinding.ObservableLong) object, fieldId);
            case 7 :
                return onChangeViewModelMiddleParamsRepeatGap((androidx.databinding.ObservableLong) object, fieldId);
            case 8 :
                return onChangeViewModelCustomParamsRepeatGapRandomMaxOffset((androidx.databinding.ObservableLong) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeViewModelCustomParamsDuration(androidx.databinding.ObservableLong ViewModelCustomParamsDuration, int fieldId) {
        // Field id 0 means the whole value changed, which is how ObservableLong.set notifies; any
        // other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomParamsRepeatGap(androidx.databinding.ObservableLong ViewModelCustomParamsRepeatGap, int fieldId) {
        // Bit 0x2 later refreshes the repeat-gap field through the 0x602 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOTabIndex, int fieldId) {
        // Bit 0x4 re-evaluates the tab drawables and panel visibility through the 0x604 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSlowParamsRepeatGap(androidx.databinding.ObservableLong ViewModelSlowParamsRepeatGap, int fieldId) {
        // Bit 0x8 rebuilds the slow button label through the 0x608 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOSpeed(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOSpeed, int fieldId) {
        // Bit 0x10 recomputes all three buttons' colors through the 0x610 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomParamsRepeatCount(androidx.databinding.ObservableInt ViewModelCustomParamsRepeatCount, int fieldId) {
        // Bit 0x20 refreshes the repeat count field through the 0x620 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFastParamsRepeatGap(androidx.databinding.ObservableLong ViewModelFastParamsRepeatGap, int fieldId) {
        // Bit 0x40 rebuilds the fast button label through the 0x640 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMiddleParamsRepeatGap(androidx.databinding.ObservableLong ViewModelMiddleParamsRepeatGap, int fieldId) {
        // Bit 0x80 rebuilds the middle button label through the 0x680 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomParamsRepeatGapRandomMaxOffset(androidx.databinding.ObservableLong ViewModelCustomParamsRepeatGapRandomMaxOffset, int fieldId) {
        // Bit 0x100 refreshes the random offset field through the 0x700 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while this pass runs
        // therefore sets fresh bits and asks for another pass instead of being lost. Values are
        // computed first, then written to views under the same masks.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.ralvenex.liandianqi.autoscript.MoveParamsDialogViewModel viewModel = mViewModel;
        // viewModel::onClickClose
        OnClickListenerImpl viewModelOnClickCloseAndroidViewViewOnClickListener = null;
        // viewModel::onClickSave
        OnClickListenerImpl1 viewModelOnClickSaveAndroidViewViewOnClickListener = null;
        // viewModel.middleParams
        com.ralvenex.liandianqi.data.bean.AutoEventParams viewModelMiddleParams = null;
        // viewModel.middleParams.repeatGap
        androidx.databinding.ObservableLong viewModelMiddleParamsRepeatGap = null;
        // text of the middle speed button
        java.lang.String viewModelMiddleParamsRepeatGapText = null;
        // viewModel.slowParams
        com.ralvenex.liandianqi.data.bean.AutoEventParams viewModelSlowParams = null;
        // viewModel.slowParams.repeatGap
        androidx.databinding.ObservableLong viewModelSlowParamsRepeatGap = null;
        // text of the slow speed button
        java.lang.String viewModelSlowParamsRepeatGapText = null;
        // viewModel.fastParams
        com.ralvenex.liandianqi.data.bean.AutoEventParams viewModelFastParams = null;
        // viewModel.fastParams.repeatGap
        androidx.databinding.ObservableLong viewModelFastParamsRepeatGap = null;
        // text of the fast speed button
        java.lang.String viewModelFastParamsRepeatGapText = null;
        // viewModel.oTabIndex
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOTabIndex = null;
        // viewModel.oTabIndex.getValue()
        int viewModelOTabIndexGetValue = 0;
        // viewModel.oTabIndex.getValue() == 0
        boolean viewModelOTabIndexGetValue0 = false;
        // viewModel.oTabIndex.getValue() == 1
        boolean viewModelOTabIndexGetValue1 = false;
        // Bottom indicator for each tab header; the header of the unselected tab gets null.
        android.graphics.drawable.Drawable viewModelOTabIndexGetValue0Drawable = null;
        android.graphics.drawable.Drawable viewModelOTabIndexGetValue1Drawable = null;
        // viewModel.oSpeed
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOSpeed = null;
        // viewModel.oSpeed.getValue()
        int viewModelOSpeedGetValue = 0;
        // viewModel.oSpeed.getValue() == 1
        boolean viewModelOSpeedGetValue1 = false;
        // viewModel.oSpeed.getValue() == 2
        boolean viewModelOSpeedGetValue2 = false;
        // viewModel.oSpeed.getValue() == 3
        boolean viewModelOSpeedGetValue3 = false;
        // Colors for the three preset buttons, filled in only when the 0x610 block runs and
        // applied under the same mask.
        java.lang.String fastButtonBgColor = null;
        java.lang.String fastButtonStrokeColor = null;
        int fastButtonTextColor = 0;
        java.lang.String middleButtonBgColor = null;
        java.lang.String middleButtonStrokeColor = null;
        int middleButtonTextColor = 0;
        java.lang.String slowButtonBgColor = null;
        java.lang.String slowButtonStrokeColor = null;
        int slowButtonTextColor = 0;
        // viewModel.customParams
        com.ralvenex.liandianqi.data.bean.AutoEventParams viewModelCustomParams = null;
        // viewModel.customParams.duration
        androidx.databinding.ObservableLong viewModelCustomParamsDuration = null;
        // viewModel.customParams.duration.toString()
        java.lang.String viewModelCustomParamsDurationToString = null;
        // viewModel.customParams.repeatGap
        androidx.databinding.ObservableLong viewModelCustomParamsRepeatGap = null;
        // viewModel.customParams.repeatGap.toString()
        java.lang.String viewModelCustomParamsRepeatGapToString = null;
        // viewModel.customParams.repeatCount
        androidx.databinding.ObservableInt viewModelCustomParamsRepeatCount = null;
        // viewModel.customParams.repeatCount.toString()
        java.lang.String viewModelCustomParamsRepeatCountToString = null;
        // viewModel.customParams.repeatGapRandomMaxOffset
        androidx.databinding.ObservableLong viewModelCustomParamsRepeatGapRandomMaxOffset = null;
        // viewModel.customParams.repeatGapRandomMaxOffset.toString()
        java.lang.String viewModelCustomParamsRepeatGapRandomMaxOffsetToString = null;

        // 0x7ff covers bits 0x1 through 0x400. If none are set, nothing is computed, and every
        // apply block below tests a subset of these bits, so nothing is written either.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // The two forwarders depend only on which view model is bound, so only 0x400 and 0x200
            // (mask 0x600) refresh them.
            if ((dirtyFlags & 0x600L) != 0) {
                    // With no view model, both locals stay null and the close and save views
                    // receive null listeners.
                    if (viewModel != null) {
                        // read viewModel::onClickClose
                        viewModelOnClickCloseAndroidViewViewOnClickListener = (((mViewModelOnClickCloseAndroidViewViewOnClickListener == null) ? (mViewModelOnClickCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickCloseAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickSave
                        viewModelOnClickSaveAndroidViewViewOnClickListener = (((mViewModelOnClickSaveAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickSaveAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // 0x680 = full rebind, view model replaced, or middleParams.repeatGap changed (slot
            // 7).
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.middleParams
                        viewModelMiddleParams = viewModel.getMiddleParams();
                    }

                    if (viewModelMiddleParams != null) {
                        // read viewModel.middleParams.repeatGap
                        viewModelMiddleParamsRepeatGap = viewModelMiddleParams.getRepeatGap();
                    }
                // Re-points slot 7 at the current observable, or at null. Changes on a previously
                // watched observable then stop marking this binding dirty.
                updateRegistration(7, viewModelMiddleParamsRepeatGap);

                    // The label inputs are a fixed prefix, the middle gap in milliseconds with 0
                    // used when the observable is missing, and a fixed suffix.
                    viewModelMiddleParamsRepeatGapText = androidx.camera.core.impl.a_2.c(c_2.d("中（间隔", viewModelMiddleParamsRepeatGap != null ? viewModelMiddleParamsRepeatGap.get() : 0L), "毫秒滑动1次）");
            }
            // 0x608 = full rebind, view model replaced, or slowParams.repeatGap changed (slot 3).
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.slowParams
                        viewModelSlowParams = viewModel.getSlowParams();
                    }

                    if (viewModelSlowParams != null) {
                        // read viewModel.slowParams.repeatGap
                        viewModelSlowParamsRepeatGap = viewModelSlowParams.getRepeatGap();
                    }
                // Slot 3 now follows the slow preset's gap observable.
                updateRegistration(3, viewModelSlowParamsRepeatGap);

                    viewModelSlowParamsRepeatGapText = androidx.camera.core.impl.a_2.c(c_2.d("慢（间隔", viewModelSlowParamsRepeatGap != null ? viewModelSlowParamsRepeatGap.get() : 0L), "毫秒滑动1次）");
            }
            // 0x604 = full rebind, view model replaced, or oTabIndex changed (slot 2).
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oTabIndex
                        viewModelOTabIndex = viewModel.getOTabIndex();
                    }
                // LiveData uses its own registration call, but it shares the numbered slots; slot
                // 2 now tracks this LiveData.
                updateLiveDataRegistration(2, viewModelOTabIndex);

                    // read viewModel.oTabIndex.getValue()
                    viewModelOTabIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOTabIndex != null ? viewModelOTabIndex.getValue() : null);

                    // safeUnbox turns a missing LiveData or a null value into 0. With no view
                    // model, tab 0 therefore counts as selected and mboundView4 gets a true
                    // visibility flag.
                    viewModelOTabIndexGetValue1 = (viewModelOTabIndexGetValue) == (1);
                    viewModelOTabIndexGetValue0 = (viewModelOTabIndexGetValue) == (0);
                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModelOTabIndexGetValue1) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModelOTabIndexGetValue0) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // the selected tab gets the bottom indicator
                    viewModelOTabIndexGetValue1Drawable = viewModelOTabIndexGetValue1 ? AppCompatResources.getDrawable(mboundView3.getContext(), 2131232278) : null;
                    // Both drawables come from the same resource, loaded with each header's own
                    // context. If the index is anything other than 0 or 1, for example 2, both
                    // drawables are null and both panels get false.
                    viewModelOTabIndexGetValue0Drawable = viewModelOTabIndexGetValue0 ? AppCompatResources.getDrawable(mboundView2.getContext(), 2131232278) : null;
            }
            // 0x640 = full rebind, view model replaced, or fastParams.repeatGap changed (slot 6).
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fastParams
                        viewModelFastParams = viewModel.getFastParams();
                    }

                    if (viewModelFastParams != null) {
                        // read viewModel.fastParams.repeatGap
                        viewModelFastParamsRepeatGap = viewModelFastParams.getRepeatGap();
                    }
                // Slot 6 now follows the fast preset's gap observable.
                updateRegistration(6, viewModelFastParamsRepeatGap);

                    viewModelFastParamsRepeatGapText = androidx.camera.core.impl.a_2.c(c_2.d("快（间隔", viewModelFastParamsRepeatGap != null ? viewModelFastParamsRepeatGap.get() : 0L), "毫秒滑动1次）");
            }
            // 0x610 = full rebind, view model replaced, or oSpeed changed (slot 4).
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oSpeed
                        viewModelOSpeed = viewModel.getOSpeed();
                    }
                // Slot 4 now tracks the oSpeed LiveData.
                updateLiveDataRegistration(4, viewModelOSpeed);

                    // read viewModel.oSpeed.getValue()
                    viewModelOSpeedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOSpeed != null ? viewModelOSpeed.getValue() : null);

                    // A null oSpeed unboxes to 0, which matches none of 1, 2 or 3, so all three
                    // buttons get the unselected styling.
                    viewModelOSpeedGetValue2 = (viewModelOSpeedGetValue) == (2);
                    viewModelOSpeedGetValue1 = (viewModelOSpeedGetValue) == (1);
                    viewModelOSpeedGetValue3 = (viewModelOSpeedGetValue) == (3);
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModelOSpeedGetValue2) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModelOSpeedGetValue1) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModelOSpeedGetValue3) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // the selected speed button is highlighted
                    middleButtonBgColor = viewModelOSpeedGetValue2 ? "#400093FF" : "#000093FF";
                    // For oSpeed 2, the middle button takes the first string in each of its three
                    // choices, while the fast and slow buttons take the second.
                    middleButtonStrokeColor = viewModelOSpeedGetValue2 ? "#400093FF" : "#FF919191";
                    // Text color is one of two color resources, resolved against the button
                    // itself.
                    middleButtonTextColor = viewModelOSpeedGetValue2 ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView6, 2131100650) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView6, 2131100651);
                    fastButtonBgColor = viewModelOSpeedGetValue1 ? "#400093FF" : "#000093FF";
                    fastButtonStrokeColor = viewModelOSpeedGetValue1 ? "#400093FF" : "#FF919191";
                    fastButtonTextColor = viewModelOSpeedGetValue1 ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView5, 2131100650) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView5, 2131100651);
                    slowButtonStrokeColor = viewModelOSpeedGetValue3 ? "#400093FF" : "#FF919191";
                    slowButtonTextColor = viewModelOSpeedGetValue3 ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView7, 2131100650) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView7, 2131100651);
                    slowButtonBgColor = viewModelOSpeedGetValue3 ? "#400093FF" : "#000093FF";
            }
            // 0x723 = full rebind, view model replaced, or any of the four customParams
            // observables changed (slots 0, 1, 5, 8). customParams is read once, and each inner
            // block then narrows to its own bit.
            if ((dirtyFlags & 0x723L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customParams
                        viewModelCustomParams = viewModel.getCustomParams();
                    }

                if ((dirtyFlags & 0x601L) != 0) {

                        if (viewModelCustomParams != null) {
                            // read viewModel.customParams.duration
                            viewModelCustomParamsDuration = viewModelCustomParams.getDuration();
                        }
                    // Slot 0 now follows customParams.duration; a change there sets 0x1 and
                    // refreshes only mboundView10.
                    updateRegistration(0, viewModelCustomParamsDuration);

                        // A missing observable yields "0", so the field never shows blank text.
                        viewModelCustomParamsDurationToString = java.lang.String.valueOf(viewModelCustomParamsDuration != null ? viewModelCustomParamsDuration.get() : 0L);
                }
                if ((dirtyFlags & 0x602L) != 0) {

                        if (viewModelCustomParams != null) {
                            // read viewModel.customParams.repeatGap
                            viewModelCustomParamsRepeatGap = viewModelCustomParams.getRepeatGap();
                        }
                    updateRegistration(1, viewModelCustomParamsRepeatGap);

                        // As with duration, a missing repeatGap shows "0".
                        viewModelCustomParamsRepeatGapToString = java.lang.String.valueOf(viewModelCustomParamsRepeatGap != null ? viewModelCustomParamsRepeatGap.get() : 0L);
                }
                if ((dirtyFlags & 0x620L) != 0) {

                        if (viewModelCustomParams != null) {
                            // read viewModel.customParams.repeatCount
                            viewModelCustomParamsRepeatCount = viewModelCustomParams.getRepeatCount();
                        }
                    updateRegistration(5, viewModelCustomParamsRepeatCount);

                        // repeatCount is an int, so a missing observable gives "0" through the int
                        // overload of valueOf.
                        viewModelCustomParamsRepeatCountToString = java.lang.String.valueOf(viewModelCustomParamsRepeatCount != null ? viewModelCustomParamsRepeatCount.get() : 0);
                }
                if ((dirtyFlags & 0x700L) != 0) {

                        if (viewModelCustomParams != null) {
                            // read viewModel.customParams.repeatGapRandomMaxOffset
                            viewModelCustomParamsRepeatGapRandomMaxOffset = viewModelCustomParams.getRepeatGapRandomMaxOffset();
                        }
                    // Slot 8 now follows customParams.repeatGapRandomMaxOffset.
                    updateRegistration(8, viewModelCustomParamsRepeatGapRandomMaxOffset);

                        viewModelCustomParamsRepeatGapRandomMaxOffsetToString = java.lang.String.valueOf(viewModelCustomParamsRepeatGapRandomMaxOffset != null ? viewModelCustomParamsRepeatGapRandomMaxOffset.get() : 0L);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {
            // Close and save handlers are replaced only when the view model changes or on a full
            // rebind.
            ViewBindingAdaptersKt.setDebouncedClick(this.mboundView1, viewModelOnClickCloseAndroidViewViewOnClickListener);
            ViewBindingAdaptersKt.setDebouncedClick(this.mboundView17, viewModelOnClickSaveAndroidViewViewOnClickListener);
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged. Echoing back
        // a value that just came from typing in the field therefore does not reset it.
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCustomParamsDurationToString);
        }
        // Wiring that runs only on invalidateAll. The click callbacks read mViewModel at tap time,
        // so they follow later setViewModel calls without being reattached.
        if ((dirtyFlags & 0x400L) != 0) {
            // Only the change listener is supplied. Each edit fires
            // mboundView10androidTextAttrChanged, which carries the text back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , mboundView10androidTextAttrChanged);
            // Help taps: mboundView9, 11, 13 and 15 carry ids 6, 7, 8 and 9, one for each edit
            // field.
            this.mboundView11.setOnClickListener(mCallback71);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , mboundView12androidTextAttrChanged);
            this.mboundView13.setOnClickListener(mCallback72);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , mboundView14androidTextAttrChanged);
            this.mboundView15.setOnClickListener(mCallback73);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , mboundView16androidTextAttrChanged);
            // Tab headers carry ids 1 and 2.
            this.mboundView2.setOnClickListener(mCallback65);
            this.mboundView3.setOnClickListener(mCallback66);
            // Preset buttons carry ids 3, 4 and 5, which map to clickSpeed 1, 2 and 3.
            this.mboundView5.setOnClickListener(mCallback67);
            this.mboundView6.setOnClickListener(mCallback68);
            this.mboundView7.setOnClickListener(mCallback69);
            this.mboundView9.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelCustomParamsRepeatGapToString);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelCustomParamsRepeatGapRandomMaxOffsetToString);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelCustomParamsRepeatCountToString);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Each header gets its indicator or null from the 0x604 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.mboundView2, viewModelOTabIndexGetValue0Drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.mboundView3, viewModelOTabIndexGetValue1Drawable);
            // The two panels get opposite flags for index 0 or 1, and both get false for any other
            // index.
            ViewBindingAdapters.setViewVisibility(this.mboundView4, viewModelOTabIndexGetValue0);
            ViewBindingAdapters.setViewVisibility(this.mboundView8, viewModelOTabIndexGetValue1);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The fast button's background, stroke and text color all follow oSpeed == 1. The
            // middle and slow buttons below follow 2 and 3.
            ViewBindingAdapters.setRoundButtonBgColor(this.mboundView5, fastButtonBgColor);
            ViewBindingAdapters.setRoundButtonStrokeColor(this.mboundView5, fastButtonStrokeColor);
            this.mboundView5.setTextColor(fastButtonTextColor);
            ViewBindingAdapters.setRoundButtonBgColor(this.mboundView6, middleButtonBgColor);
            ViewBindingAdapters.setRoundButtonStrokeColor(this.mboundView6, middleButtonStrokeColor);
            this.mboundView6.setTextColor(middleButtonTextColor);
            ViewBindingAdapters.setRoundButtonBgColor(this.mboundView7, slowButtonBgColor);
            ViewBindingAdapters.setRoundButtonStrokeColor(this.mboundView7, slowButtonStrokeColor);
            this.mboundView7.setTextColor(slowButtonTextColor);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Preset labels are rewritten only when their own gap or the view model changes,
            // independently of the highlight colors.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelFastParamsRepeatGapText);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMiddleParamsRepeatGapText);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSlowParamsRepeatGapText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ralvenex.liandianqi.autoscript.MoveParamsDialogViewModel viewModel = mViewModel;

        // mViewModel is captured once at entry. Each case does nothing when it is null, and an id
        // outside 1 to 9 does nothing at all.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Tab 0 header tapped.
                    viewModel.clickChangeTab(0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Tab 1 header tapped.
                    viewModel.clickChangeTab(1);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The fast button maps to speed 1, the same value the 0x610 block treats as
                    // fast-selected.
                    viewModel.clickSpeed(1);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The middle button maps to speed 2.
                    viewModel.clickSpeed(2);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The slow button maps to speed 3.
                    viewModel.clickSpeed(3);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Title and body of the help shown for the duration field.
                    viewModel.showHelpTips("滑动时长", "模拟手指滑动时与屏幕的接触时长");
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Help for the repeat-gap field.
                    viewModel.showHelpTips("滑动事件间隔", "事件执行完毕后距下一次执行的间隔时间");
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Help for the random offset field.
                    viewModel.showHelpTips("防检测间隔随机偏移最大值", "防止反作弊软件的检测，下次执行滑动事件间隔时间偏移一个值");
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The help text states that a repeat count of 0 means endless looping.
                    viewModel.showHelpTips("循环次数", "此事件执行的次数：0代表无限循环");
                }
                break;
            }
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that onClick forwards to, set on each rebind that refreshes the listeners.
         */
        private com.ralvenex.liandianqi.autoscript.MoveParamsDialogViewModel value;
        /**
         * Returns null for a null view model, so a listener is handed out only when it has a
         * target to forward to.
         */
        public OnClickListenerImpl setValue(com.ralvenex.liandianqi.autoscript.MoveParamsDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the view model's close handler.
            this.value.onClickClose(arg0);
        }
    }
    /**
     * Same forwarding pattern as OnClickListenerImpl, but for the save handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ralvenex.liandianqi.autoscript.MoveParamsDialogViewModel value;
        public OnClickListenerImpl1 setValue(com.ralvenex.liandianqi.autoscript.MoveParamsDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the view model's save handler.
            this.value.onClickSave(arg0);
        }
    }
}
