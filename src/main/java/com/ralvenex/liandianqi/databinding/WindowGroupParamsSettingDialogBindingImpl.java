/*
 * Binds a parameter dialog's views to a GroupParamsDialogViewModel. It shows one of two panels by
 * tab index, styles three speed buttons by the selected speed, labels those buttons with each
 * preset's repeat gap, and keeps five EditTexts in two-way sync with the view model's custom
 * params. Observable fields and LiveData report changes through onFieldChange, which sets one bit
 * per source in mDirtyFlags; setViewModel and invalidateAll set the two high bits that force every
 * section. executeBindings takes and clears those bits, recomputes only the sections whose masks
 * they touch, re-registers what it reads and writes the views. Clicks on tabs, speed buttons and
 * help labels go through numbered ClickCallback instances into _internalCallbackOnClick, which
 * reads mViewModel at click time.
 */
package com.ralvenex.liandianqi.databinding;

import android.graphics.drawable.Drawable;
import android.support.v4.media.c_2;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvenex.liandianqi.autoscript.BaseParamsDialogViewModel;
import com.ralvenex.liandianqi.autoscript.GroupParamsDialogViewModel;
import com.ralvenex.liandianqi.data.bean.AutoEventParams;
import com.ralvenex.liandianqi.data.bean.AutoGroupEventParams;

import app.binding3.ViewBindingAdapters;
import callback.ClickCallback;
import click.ClickBindingAdapters;
import app.binding.NumberConverters;

public class WindowGroupParamsSettingDialogBindingImpl extends WindowGroupParamsSettingDialogBinding implements ClickCallback.ClickCallbackListener {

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
    /**
     * Outer container of the tab strip; executeBindings swaps its background between two drawables
     * depending on whether tab 0 is selected.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The even-numbered TextViews from 10 to 18 get help-tip click callbacks 6 to 10; the
     * odd-numbered EditTexts from 11 to 19 are the two-way text fields.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Two-way bound to customParams.eventGap; its text comes from the 0x20 section, and edits flow
     * back through mboundView11androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Two-way bound to customParams.repeatGap (dirty bit 0x2).
     */
    @NonNull
    private final android.widget.EditText mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Two-way bound to customParams.repeatGapRandomMaxOffset (dirty bit 0x200).
     */
    @NonNull
    private final android.widget.EditText mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Two-way bound to customParams.eventGapRandomMaxOffset (dirty bit 0x1).
     */
    @NonNull
    private final android.widget.EditText mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Two-way bound to customParams.repeatCount, the only int field of the five; its edits are
     * parsed with NumberConverters.stringToInt.
     */
    @NonNull
    private final android.widget.EditText mboundView19;
    /**
     * Its click goes to the view model's onClickClose through OnClickListenerImpl.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Its click goes to the view model's onClickSave through OnClickListenerImpl1.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Tab 0 label: click callback 1 calls clickChangeTab(0), and it shows the indicator drawable
     * only while the tab index is 0.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Tab 1 label: click callback 2 calls clickChangeTab(1), and it shows the indicator drawable
     * only while the tab index is 1.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Panel whose visibility flag is true only while the tab index is 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Speed button for speed 1, labelled with fastParams.repeatGap; buttons 7 and 8 follow the
     * same pattern for speed 2 (middleParams) and speed 3 (slowParams).
     */
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView6;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView7;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView8;
    /**
     * Panel whose visibility flag is true only while the tab index is 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback15;
    /**
     * Each callback carries the source id given in the constructor (callback 11 has id 1 and so on
     * up to callback 20 with id 10), and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback18;

    /**
     * Reverse path for field 11: reads the EditText's current text and hands it, together with the
     * eventGap observable, to c_2.h. Each null along viewModel, customParams and eventGap stops
     * the write silently.
     */
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // read androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11)
            String androidTextTextViewBindingAdapterGetTextStringMboundView11 = TextViewBindingAdapter.getTextString(mboundView11);
            // viewModel
            GroupParamsDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.customParams
                AutoGroupEventParams viewModelCustomParams = viewModel.getCustomParams();
                if (viewModelCustomParams != null) {
                    // read viewModel.customParams.eventGap
                    ObservableLong viewModelCustomParamsEventGap = viewModelCustomParams.getEventGap();
                    if (viewModelCustomParamsEventGap != null) {
                        c_2.h(androidTextTextViewBindingAdapterGetTextStringMboundView11, androidTextTextViewBindingAdapterGetTextStringMboundView11, viewModelCustomParamsEventGap);
                    }
                }
            }
        }
    };
    /**
     * Same reverse path as above for field 13, targeting customParams.repeatGap.
     */
    private InverseBindingListener mboundView13androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // read androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13)
            String androidTextTextViewBindingAdapterGetTextStringMboundView13 = TextViewBindingAdapter.getTextString(mboundView13);
            // viewModel
            GroupParamsDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.customParams
                AutoEventParams viewModelCustomParams = viewModel.getCustomParams();
                if (viewModelCustomParams != null) {
                    // read viewModel.customParams.repeatGap
                    ObservableLong viewModelCustomParamsRepeatGap = viewModelCustomParams.getRepeatGap();
                    if (viewModelCustomParamsRepeatGap != null) {
                        c_2.h(androidTextTextViewBindingAdapterGetTextStringMboundView13, androidTextTextViewBindingAdapterGetTextStringMboundView13, viewModelCustomParamsRepeatGap);
                    }
                }
            }
        }
    };
    /**
     * Same reverse path for field 15, targeting customParams.repeatGapRandomMaxOffset.
     */
    private InverseBindingListener mboundView15androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // read androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView15)
            String androidTextTextViewBindingAdapterGetTextStringMboundView15 = TextViewBindingAdapter.getTextString(mboundView15);
            // viewModel
            GroupParamsDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.customParams
                AutoEventParams viewModelCustomParams = viewModel.getCustomParams();
                if (viewModelCustomParams != null) {
                    // read viewModel.customParams.repeatGapRandomMaxOffset
                    ObservableLong viewModelCustomParamsRepeatGapRandomMaxOffset = viewModelCustomParams.getRepeatGapRandomMaxOffset();
                    if (viewModelCustomParamsRepeatGapRandomMaxOffset != null) {
                        c_2.h(androidTextTextViewBindingAdapterGetTextStringMboundView15, androidTextTextViewBindingAdapterGetTextStringMboundView15, viewModelCustomParamsRepeatGapRandomMaxOffset);
                    }
                }
            }
        }
    };
    /**
     * Same reverse path for field 17, targeting customParams.eventGapRandomMaxOffset.
     */
    private InverseBindingListener mboundView17androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // read androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView17)
            String androidTextTextViewBindingAdapterGetTextStringMboundView17 = TextViewBindingAdapter.getTextString(mboundView17);
            // viewModel
            GroupParamsDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.customParams
                AutoGroupEventParams viewModelCustomParams = viewModel.getCustomParams();
                if (viewModelCustomParams != null) {
                    // read viewModel.customParams.eventGapRandomMaxOffset
                    ObservableLong viewModelCustomParamsEventGapRandomMaxOffset = viewModelCustomParams.getEventGapRandomMaxOffset();
                    if (viewModelCustomParamsEventGapRandomMaxOffset != null) {
                        c_2.h(androidTextTextViewBindingAdapterGetTextStringMboundView17, androidTextTextViewBindingAdapterGetTextStringMboundView17, viewModelCustomParamsEventGapRandomMaxOffset);
                    }
                }
            }
        }
    };
    /**
     * Reverse path for field 19. Unlike the long fields, it converts the text with
     * NumberConverters.stringToInt and stores the result in the ObservableInt repeatCount.
     */
    private InverseBindingListener mboundView19androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // read androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView19)
            String androidTextTextViewBindingAdapterGetTextStringMboundView19 = TextViewBindingAdapter.getTextString(mboundView19);
            // viewModel
            GroupParamsDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.customParams
                AutoEventParams viewModelCustomParams = viewModel.getCustomParams();
                if (viewModelCustomParams != null) {
                    // read viewModel.customParams.repeatCount
                    ObservableInt viewModelCustomParamsRepeatCount = viewModelCustomParams.getRepeatCount();
                    if (viewModelCustomParamsRepeatCount != null) {
                        NumberConverters.stringToInt(androidTextTextViewBindingAdapterGetTextStringMboundView19);
                        // Setting the observable notifies this binding, so onFieldChange marks bit
                        // 0x40 and the next pass writes the formatted value back into the same
                        // EditText.
                        viewModelCustomParamsRepeatCount.set(NumberConverters.stringToInt(androidTextTextViewBindingAdapterGetTextStringMboundView19));
                    }
                }
            }
        }
    };
    // listeners
    private OnClickListenerImpl mViewModelOnClickCloseAndroidViewViewOnClickListener;
    /**
     * Both click-listener holders are created on first need in executeBindings and then reused,
     * with only their view model reference replaced.
     */
    private OnClickListenerImpl1 mViewModelOnClickSaveAndroidViewViewOnClickListener;

    /**
     * Public entry point: mapBindings collects the 21 views of the layout into an array indexed by
     * their binding index, which the private constructor then unpacks.
     */
    public WindowGroupParamsSettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 must match the highest view index (20) plus one, or the casts in the
        // private constructor would index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The view casts must match the layout; a view of a different class would throw
     * ClassCastException here.
     */
    private WindowGroupParamsSettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed to the superclass is the number of local observable slots, matching the
        // registration ids 0 to 9 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 10
            );
        // Clearing each view's tag removes the marker mapBindings used to find it, so the tags are
        // free for other use.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.EditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.EditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.EditText) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.EditText) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ClickCallback(this, 5);
        // The second ClickCallback argument is the source id handed back in
        // _internalCallbackOnClick; ids 1 to 10 here must stay in step with the cases there.
        mCallback16 = new ClickCallback(this, 6);
        mCallback13 = new ClickCallback(this, 3);
        mCallback14 = new ClickCallback(this, 4);
        mCallback11 = new ClickCallback(this, 1);
        mCallback19 = new ClickCallback(this, 9);
        mCallback12 = new ClickCallback(this, 2);
        mCallback17 = new ClickCallback(this, 7);
        mCallback20 = new ClickCallback(this, 10);
        mCallback18 = new ClickCallback(this, 8);
        // Schedules the first full bind; until it runs, no listeners or text watchers are attached
        // to the views.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x800. Every section mask in executeBindings includes 0x800,
     * so the next pass recomputes and writes everything, including the one-time listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because 0x800 alone already selects every
                // section.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * There are no included child bindings, so any non-zero dirty bit is the only thing that
     * counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 37, the view model, is accepted; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((GroupParamsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model before marking it dirty, so the pass triggered by requestRebind
     * reads the new instance. A null view model is accepted: every section then falls back to
     * nulls, zeros or defaults.
     */
    @Override
    public void setViewModel(@Nullable GroupParamsDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every section mask (0xc00 and the masks built on it), so a new
            // view model refreshes every view except the one-time listener setup under 0x800.
            mDirtyFlags |= 0x400L;
        }
        // Property id 37 matches the id setVariable accepts.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Routes a change from registration slot n to the handler for that slot; the slot numbers
     * match the first argument of each updateRegistration or updateLiveDataRegistration call in
     * executeBindings. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomParamsEventGapRandomMaxOffset((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeViewModelCustomParamsRepeatGap((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeViewModelOTabIndex((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSlowParamsRepeatGap((androidx.databinding.ObservableLong) object, fieldId);
            case 4 :
                return onChangeViewModelOSpeed((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCustomParamsEventGap((androidx.databinding.ObservableLong) object, fieldId);
            case 6 :
                return onChangeViewModelCustomParamsRepeatCount((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelFastParamsRepeatGap((androidx.databinding.ObservableLong) object, fieldId);
            case 8 :
                return onChangeViewModelMiddleParamsRepeatGap((androidx.databinding.ObservableLong) object, fieldId);
            case 9 :
                return onChangeViewModelCustomParamsRepeatGapRandomMaxOffset((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 reports that the whole observable value changed; only that case marks the field
     * dirty and returns true, which schedules a rebind.
     */
    private boolean onChangeViewModelCustomParamsEventGapRandomMaxOffset(androidx.databinding.ObservableLong ViewModelCustomParamsEventGapRandomMaxOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which drives the text of EditText 13.
     */
    private boolean onChangeViewModelCustomParamsRepeatGap(androidx.databinding.ObservableLong ViewModelCustomParamsRepeatGap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the tab-index LiveData; bit 0x4 reruns the tab section (mask 0xc04).
     */
    private boolean onChangeViewModelOTabIndex(MutableLiveData<Integer> ViewModelOTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8 and the label of the speed 3 button.
     */
    private boolean onChangeViewModelSlowParamsRepeatGap(androidx.databinding.ObservableLong ViewModelSlowParamsRepeatGap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the speed LiveData; bit 0x10 reruns the button styling section (mask 0xc10).
     */
    private boolean onChangeViewModelOSpeed(MutableLiveData<Integer> ViewModelOSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20 and EditText 11.
     */
    private boolean onChangeViewModelCustomParamsEventGap(androidx.databinding.ObservableLong ViewModelCustomParamsEventGap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40 and EditText 19.
     */
    private boolean onChangeViewModelCustomParamsRepeatCount(androidx.databinding.ObservableInt ViewModelCustomParamsRepeatCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 0x80 and the label of the speed 1 button.
     */
    private boolean onChangeViewModelFastParamsRepeatGap(androidx.databinding.ObservableLong ViewModelFastParamsRepeatGap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 maps to bit 0x100 and the label of the speed 2 button.
     */
    private boolean onChangeViewModelMiddleParamsRepeatGap(androidx.databinding.ObservableLong ViewModelMiddleParamsRepeatGap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 maps to bit 0x200 and EditText 15.
     */
    private boolean onChangeViewModelCustomParamsRepeatGapRandomMaxOffset(androidx.databinding.ObservableLong ViewModelCustomParamsRepeatGapRandomMaxOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first computes values only for sections whose mask intersects the
     * dirty bits, re-registering each observable it reads so later changes reach onFieldChange.
     * The second writes the views under the same masks. Each mask is a source bit plus 0xc00, so a
     * new view model or a full invalidation refreshes every section.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock; a change arriving while
        // the views are written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupParamsDialogViewModel viewModel = mViewModel;
        String customRepeatGapRandomMaxOffsetText;
        String middleRepeatGapText;
        String slowRepeatGapText;
        Drawable tab1Indicator;
        OnClickListenerImpl1 viewModelOnClickSaveAndroidViewViewOnClickListener;
        String middleStrokeColor;
        String middleBgColor;
        String slowBgColor;
        String fastStrokeColor;
        int middleTextColor;
        int fastTextColor;
        String customEventGapRandomMaxOffsetText;
        String customEventGapText;
        String slowStrokeColor;
        boolean viewModelTabIndex1;
        OnClickListenerImpl viewModelOnClickCloseAndroidViewViewOnClickListener;
        boolean viewModelTabIndex0;
        String customRepeatGapText;
        String customRepeatCountText;
        Drawable tab0Indicator;
        String fastRepeatGapText;
        int slowTextColor;
        Drawable tabBackground;
        String fastBgColor;

        // 0xfff covers all twelve real bits; when none is set, the else branch nulls every local,
        // and none of the write blocks below run either.
        if ((dirtyFlags & 0xfffL) != 0) {

            // The listener holders are filled only when a view model exists; with no view model
            // both locals stay null and the close and save views get null listeners below.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                // read viewModel.onClickClose(null)
                viewModelOnClickCloseAndroidViewViewOnClickListener = (((mViewModelOnClickCloseAndroidViewViewOnClickListener == null) ? (mViewModelOnClickCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickCloseAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel.onClickSave(null)
                viewModelOnClickSaveAndroidViewViewOnClickListener = (((mViewModelOnClickSaveAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickSaveAndroidViewViewOnClickListener).setValue(viewModel));
            } else {
                viewModelOnClickCloseAndroidViewViewOnClickListener = null;
                viewModelOnClickSaveAndroidViewViewOnClickListener = null;
            }

            // Mask 0xd00 is 0xc00 plus bit 0x100, the middle preset's repeat gap.
            if ((dirtyFlags & 0xd00L) != 0) {
                // read viewModel.middleParams
                AutoEventParams viewModelMiddleParams = viewModel != null ? viewModel.getMiddleParams() : null;
                // read viewModel.middleParams.repeatGap
                ObservableLong viewModelMiddleParamsRepeatGap = viewModelMiddleParams != null ? viewModelMiddleParams.getRepeatGap() : null;
                // Registering null when the preset or its observable is missing drops any earlier
                // registration in slot 8, so a replaced observable is no longer listened to.
                updateRegistration(8, viewModelMiddleParamsRepeatGap);
                // The label is built by two helper calls from a fixed prefix literal, the middle
                // repeat gap (0 when the preset or observable is null) and a fixed suffix literal.
                middleRepeatGapText = androidx.camera.core.impl.a_2.c(c_2.d("\u4e2d\uff08\u95f4\u9694", viewModelMiddleParamsRepeatGap != null ? viewModelMiddleParamsRepeatGap.get() : 0L),
                        "\u6beb\u79d2\u5faa\u73af1\u6b21\uff09");
            } else {
                middleRepeatGapText = null;
            }
            // Mask 0xc08 covers the slow preset; same scheme as the middle label, using slot 3.
            if ((dirtyFlags & 0xc08L) != 0) {
                // read viewModel.slowParams
                AutoEventParams viewModelSlowParams = viewModel != null ? viewModel.getSlowParams() : null;
                // read viewModel.slowParams.repeatGap
                ObservableLong viewModelSlowParamsRepeatGap = viewModelSlowParams != null ? viewModelSlowParams.getRepeatGap() : null;
                updateRegistration(3, viewModelSlowParamsRepeatGap);
                slowRepeatGapText = androidx.camera.core.impl.a_2.c(c_2.d("\u6162\uff08\u95f4\u9694",
                        viewModelSlowParamsRepeatGap != null ? viewModelSlowParamsRepeatGap.get() : 0L), "\u6beb\u79d2\u5faa\u73af1\u6b21\uff09");
            } else {
                slowRepeatGapText = null;
            }
            // Tab section, taken when the tab LiveData (0x4), the view model or a full
            // invalidation is dirty.
            long tabIndexDirty = dirtyFlags & 0xc04L;
            viewModelTabIndex0 = true;
            // The inner tests below repeat this check on the same snapshot, so once inside they
            // always pass; the bits they add go only into the local copy.
            if (tabIndexDirty != 0) {
                // read viewModel.oTabIndex
                LiveData<Integer> viewModelOTabIndex = viewModel != null ? viewModel.getOTabIndex() : null;
                updateLiveDataRegistration(2, viewModelOTabIndex);
                // safeUnbox turns a missing view model, a null LiveData or a null value into 0, so
                // tab 0 is selected by default.
                int viewModelTabIndex = ViewDataBinding.safeUnbox(viewModelOTabIndex != null ? viewModelOTabIndex.getValue() : null);
                // read viewModel.tabIndex == 1
                viewModelTabIndex1 = viewModelTabIndex == 1;
                // read viewModel.tabIndex == 0
                if (viewModelTabIndex != 0) {
                    viewModelTabIndex0 = false;
                }
                // The bits set from here to the end of the speed section go only into the local
                // snapshot, above the twelve bits the write blocks test.
                if (tabIndexDirty != 0) {
                    dirtyFlags |= viewModelTabIndex1 ? 0x20000L : 0x10000L;
                }
                // With index 0, tabIndex0 is true and tabIndex1 false; with 1 it is the reverse;
                // any other value, such as 2, leaves both false, which hides both panels and
                // removes both indicators.
                if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModelTabIndex0) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Both tab labels use the same indicator drawable resource, and only the selected
                // one gets it; the other receives null, which clears it.
                tab1Indicator = viewModelTabIndex1 ? AppCompatResources.getDrawable(this.mboundView4.getContext(), 2131232020) : null;
                tab0Indicator = viewModelTabIndex0 ? AppCompatResources.getDrawable(this.mboundView3.getContext(), 2131232020) : null;
                // Example: tab index 1 (or any value other than 0) picks the second background
                // resource; index 0 picks the first.
                tabBackground = AppCompatResources.getDrawable(this.mboundView1.getContext(), viewModelTabIndex0 ? 2131231309 : 2131231307);
            } else {
                // These defaults are never written to views, because the tab write block uses the
                // same 0xc04 mask as this branch's if.
                tab0Indicator = null;
                tabBackground = null;
                viewModelTabIndex0 = false;
                tab1Indicator = null;
                viewModelTabIndex1 = false;
            }
            // Mask 0xc80 covers the fast preset's repeat gap; it uses registration slot 7 and
            // builds the label the same way.
            if ((dirtyFlags & 0xc80L) != 0) {
                // read viewModel.fastParams
                AutoEventParams viewModelFastParams = viewModel != null ? viewModel.getFastParams() : null;
                // read viewModel.fastParams.repeatGap
                ObservableLong viewModelFastParamsRepeatGap = viewModelFastParams != null ? viewModelFastParams.getRepeatGap() : null;
                updateRegistration(7, viewModelFastParamsRepeatGap);
                fastRepeatGapText = androidx.camera.core.impl.a_2.c(c_2.d("\u5feb\uff08\u95f4\u9694",
                        viewModelFastParamsRepeatGap != null ? viewModelFastParamsRepeatGap.get() : 0L), "\u6beb\u79d2\u5faa\u73af1\u6b21\uff09");
            } else {
                fastRepeatGapText = null;
            }
            // Speed section: each of the three buttons is highlighted when the speed value equals
            // its own number.
            long speedDirty = dirtyFlags & 0xc10L;
            if (speedDirty != 0) {
                // read viewModel.oSpeed
                LiveData<Integer> viewModelOSpeed = viewModel != null ? viewModel.getOSpeed() : null;
                updateLiveDataRegistration(4, viewModelOSpeed);
                // A null view model, LiveData or value unboxes to 0, which matches none of 1, 2 or
                // 3, so all three buttons get the unselected styling.
                int viewModelSpeed = ViewDataBinding.safeUnbox(viewModelOSpeed != null ? viewModelOSpeed.getValue() : null);
                // read viewModel.speed == 2
                boolean viewModelSpeed2 = viewModelSpeed == 2;
                // read viewModel.speed == 1
                boolean viewModelSpeed1 = viewModelSpeed == 1;
                // read viewModel.speed == 3
                boolean viewModelSpeed3 = viewModelSpeed == 3;
                // The three condition checks only add snapshot bits for each boolean's branch; the
                // chosen colours below depend on the booleans themselves.
                if (speedDirty != 0) {
                    if (viewModelSpeed2) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModelSpeed1) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModelSpeed3) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Example: speed 2 gives the middle button the same string for background and
                // stroke and the first text colour resource, while the fast and slow buttons get
                // the unselected background, the grey stroke string and the second colour
                // resource.
                middleBgColor = viewModelSpeed2 ? "#400093FF" : "#000093FF";
                middleStrokeColor = viewModelSpeed2 ? "#400093FF" : "#FF919191";
                // getColorFromResource resolves the colour resource through the button's own
                // context.
                middleTextColor = ViewDataBinding.getColorFromResource(this.mboundView7, viewModelSpeed2 ? 2131100650 : 2131100651);
                fastBgColor = viewModelSpeed1 ? "#400093FF" : "#000093FF";
                fastStrokeColor = viewModelSpeed1 ? "#400093FF" : "#FF919191";
                fastTextColor = ViewDataBinding.getColorFromResource(this.mboundView6, viewModelSpeed1 ? 2131100650 : 2131100651);
                slowTextColor = ViewDataBinding.getColorFromResource(this.mboundView8, viewModelSpeed3 ? 2131100650 : 2131100651);
                slowStrokeColor = viewModelSpeed3 ? "#400093FF" : "#FF919191";
                slowBgColor = viewModelSpeed3 ? "#400093FF" : "#000093FF";
            } else {
                // Defaults for when the speed section is clean; the write block below uses the
                // same mask, so they are not applied.
                slowTextColor = 0;
                slowStrokeColor = null;
                fastBgColor = null;
                middleBgColor = null;
                slowBgColor = null;
                fastStrokeColor = null;
                middleTextColor = 0;
                fastTextColor = 0;
                middleStrokeColor = null;
            }
            // 0xe63 joins the five custom-field bits (0x1, 0x2, 0x20, 0x40, 0x200) with 0xc00, so
            // customParams is fetched once and shared by all five sub-sections.
            if ((dirtyFlags & 0xe63L) != 0) {
                // read viewModel.customParams
                AutoGroupEventParams viewModelCustomParams = viewModel != null ? viewModel.getCustomParams() : null;
                // Each sub-section re-registers only its own observable; with a null customParams
                // every registration is cleared and the text becomes "0".
                if ((dirtyFlags & 0xc01L) != 0) {
                    // read viewModel.customParams.eventGapRandomMaxOffset
                    ObservableLong viewModelCustomParamsEventGapRandomMaxOffset = viewModelCustomParams != null ? viewModelCustomParams.getEventGapRandomMaxOffset() : null;
                    updateRegistration(0, viewModelCustomParamsEventGapRandomMaxOffset);
                    // String.valueOf of the long value is what the EditText shows; for example, a
                    // stored 150 becomes "150".
                    customEventGapRandomMaxOffsetText = String.valueOf(viewModelCustomParamsEventGapRandomMaxOffset != null ? viewModelCustomParamsEventGapRandomMaxOffset.get() : 0L);
                } else {
                    customEventGapRandomMaxOffsetText = null;
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    // read viewModel.customParams.repeatGap
                    ObservableLong viewModelCustomParamsRepeatGap = viewModelCustomParams != null ? viewModelCustomParams.getRepeatGap() : null;
                    updateRegistration(1, viewModelCustomParamsRepeatGap);
                    customRepeatGapText = String.valueOf(viewModelCustomParamsRepeatGap != null ? viewModelCustomParamsRepeatGap.get() : 0L);
                } else {
                    customRepeatGapText = null;
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                    // read viewModel.customParams.eventGap
                    ObservableLong viewModelCustomParamsEventGap = viewModelCustomParams != null ? viewModelCustomParams.getEventGap() : null;
                    updateRegistration(5, viewModelCustomParamsEventGap);
                    customEventGapText = String.valueOf(viewModelCustomParamsEventGap != null ? viewModelCustomParamsEventGap.get() : 0L);
                } else {
                    customEventGapText = null;
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    // read viewModel.customParams.repeatCount
                    ObservableInt viewModelCustomParamsRepeatCount = viewModelCustomParams != null ? viewModelCustomParams.getRepeatCount() : null;
                    updateRegistration(6, viewModelCustomParamsRepeatCount);
                    // The int field falls back to 0 when missing, so the repeat count EditText
                    // shows "0" rather than empty.
                    customRepeatCountText = String.valueOf(viewModelCustomParamsRepeatCount != null ? viewModelCustomParamsRepeatCount.get() : 0);
                } else {
                    customRepeatCountText = null;
                }
                // Mask 0xe00 adds bit 0x200 to 0xc00; it is the only custom field whose bit sits
                // above 0xff.
                if ((dirtyFlags & 0xe00L) != 0) {
                    // read viewModel.customParams.repeatGapRandomMaxOffset
                    ObservableLong viewModelCustomParamsRepeatGapRandomMaxOffset = viewModelCustomParams != null ? viewModelCustomParams.getRepeatGapRandomMaxOffset() : null;
                    updateRegistration(9, viewModelCustomParamsRepeatGapRandomMaxOffset);
                    customRepeatGapRandomMaxOffsetText = String.valueOf(viewModelCustomParamsRepeatGapRandomMaxOffset != null ? viewModelCustomParamsRepeatGapRandomMaxOffset.get() : 0L);
                } else {
                    customRepeatGapRandomMaxOffsetText = null;
                }
            } else {
                // Reached only when the view model is unchanged and no custom field changed, so
                // none of these texts are written.
                customRepeatGapRandomMaxOffsetText = null;
                customEventGapRandomMaxOffsetText = null;
                customRepeatGapText = null;
                customEventGapText = null;
                customRepeatCountText = null;
            }
        } else {
            // All locals need a definite value for the compiler even though, with no dirty bits,
            // none of the write blocks below use them.
            customRepeatGapRandomMaxOffsetText = null;
            tabBackground = null;
            customEventGapRandomMaxOffsetText = null;
            slowRepeatGapText = null;
            middleRepeatGapText = null;
            fastRepeatGapText = null;
            slowTextColor = 0;
            slowStrokeColor = null;
            middleTextColor = 0;
            fastTextColor = 0;
            middleBgColor = null;
            fastStrokeColor = null;
            slowBgColor = null;
            middleStrokeColor = null;
            customEventGapText = null;
            tab0Indicator = null;
            viewModelTabIndex1 = false;
            viewModelTabIndex0 = false;
            tab1Indicator = null;
            viewModelOnClickSaveAndroidViewViewOnClickListener = null;
            fastBgColor = null;
            viewModelOnClickCloseAndroidViewViewOnClickListener = null;
            customRepeatCountText = null;
            customRepeatGapText = null;
        }
        // Writes the tab state: background, both indicators and both panel visibility flags.
        if ((dirtyFlags & 0xc04L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, tabBackground);
            TextViewBindingAdapter.setDrawableBottom(this.mboundView3, tab0Indicator);
            TextViewBindingAdapter.setDrawableBottom(this.mboundView4, tab1Indicator);
            // ViewBindingAdapters.setViewVisibility receives true only for the panel of the
            // current tab.
            ViewBindingAdapters.setViewVisibility(this.mboundView5, viewModelTabIndex0);
            ViewBindingAdapters.setViewVisibility(this.mboundView9, viewModelTabIndex1);
        }
        // One-time wiring, only on full invalidation: the callbacks read mViewModel at click time,
        // so a later setViewModel does not need to rewire them.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView10.setOnClickListener(mCallback16);
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, mboundView11androidTextAttrChanged);
            this.mboundView12.setOnClickListener(mCallback17);
            TextViewBindingAdapter.setTextWatcher(this.mboundView13, null, null, null, mboundView13androidTextAttrChanged);
            this.mboundView14.setOnClickListener(mCallback18);
            TextViewBindingAdapter.setTextWatcher(this.mboundView15, null, null, null, mboundView15androidTextAttrChanged);
            this.mboundView16.setOnClickListener(mCallback19);
            TextViewBindingAdapter.setTextWatcher(this.mboundView17, null, null, null, mboundView17androidTextAttrChanged);
            this.mboundView18.setOnClickListener(mCallback20);
            TextViewBindingAdapter.setTextWatcher(this.mboundView19, null, null, null, mboundView19androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback11);
            this.mboundView4.setOnClickListener(mCallback12);
            this.mboundView6.setOnClickListener(mCallback13);
            this.mboundView7.setOnClickListener(mCallback14);
            this.mboundView8.setOnClickListener(mCallback15);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is already equal, so
        // the value just typed by the user and pushed back through the observable does not reset
        // the cursor or loop.
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, customEventGapText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, customRepeatGapText);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, customRepeatGapRandomMaxOffsetText);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, customEventGapRandomMaxOffsetText);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, customRepeatCountText);
        }
        // Close and save listeners are re-applied whenever the view model changes, because the
        // holder objects carry the view model reference.
        if ((dirtyFlags & 0xc00L) != 0) {
            ClickBindingAdapters.setDebouncedClick(this.mboundView2, viewModelOnClickCloseAndroidViewViewOnClickListener);
            ClickBindingAdapters.setDebouncedClick(this.mboundView20, viewModelOnClickSaveAndroidViewViewOnClickListener);
        }
        // Writes the styling for all three speed buttons at once, since the selected speed affects
        // each of them.
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewBindingAdapters.setRoundButtonBgColor(this.mboundView6, fastBgColor);
            ViewBindingAdapters.setRoundButtonStrokeColor(this.mboundView6, fastStrokeColor);
            this.mboundView6.setTextColor(fastTextColor);
            ViewBindingAdapters.setRoundButtonBgColor(this.mboundView7, middleBgColor);
            ViewBindingAdapters.setRoundButtonStrokeColor(this.mboundView7, middleStrokeColor);
            this.mboundView7.setTextColor(middleTextColor);
            ViewBindingAdapters.setRoundButtonBgColor(this.mboundView8, slowBgColor);
            ViewBindingAdapters.setRoundButtonStrokeColor(this.mboundView8, slowStrokeColor);
            this.mboundView8.setTextColor(slowTextColor);
        }
        // Each button's label is written separately under its own preset's mask, so a change to
        // one preset's gap leaves the other labels untouched.
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, fastRepeatGapText);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, middleRepeatGapText);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, slowRepeatGapText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model captured by setValue; onClick dereferences it without a null check.
         */
        private GroupParamsDialogViewModel value;
        /**
         * Returns null for a null view model so no listener is attached; otherwise returns this
         * same reused instance.
         */
        public OnClickListenerImpl setValue(GroupParamsDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickClose(arg0); 
        }
    }
    /**
     * Same holder pattern as OnClickListenerImpl, forwarding to onClickSave instead.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GroupParamsDialogViewModel value;
        public OnClickListenerImpl1 setValue(GroupParamsDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSave(arg0); 
        }
    }
    /**
     * Dispatches every ClickCallback by source id: ids 1 and 2 switch tabs, ids 3 to 5 pick speeds
     * 1 to 3, and ids 6 to 10 show help tips with fixed title and body strings. A null view model
     * at click time makes each case a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        BaseParamsDialogViewModel viewModel = mViewModel;

        switch(sourceId) {
            // Id 1 belongs to mboundView3, the tab 0 label; id 2 belongs to mboundView4.
            case 1: {
                if (viewModel != null) {
                    viewModel.clickChangeTab(0);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.clickChangeTab(1);
                }
                break;
            }
            // Ids 3, 4 and 5 come from buttons 6, 7 and 8, matching the speed values 1, 2 and 3
            // those buttons are highlighted for.
            case 3: {
                if (viewModel != null) {
                    viewModel.clickSpeed(1);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.clickSpeed(2);
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.clickSpeed(3);
                }
                break;
            }
            // Ids 6 to 10 come from the help labels 10, 12, 14, 16 and 18, one per EditText beside
            // them.
            case 6: {
                if (viewModel != null) {
                    viewModel.showHelpTips("\u7ec4\u5185\u4e8b\u4ef6\u65f6\u95f4\u95f4\u9694", "2\u4e2a\u6216\u4ee5\u4e0a\u7684\u4e8b\u4ef6\u81ea\u52a8\u6210\u7ec4\uff0c\u4e8b\u4ef6\u4e4b\u95f4\u7684\u65f6\u95f4\u95f4\u9694");
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.showHelpTips("\u7ec4\u5faa\u73af\u65f6\u95f4\u95f4\u9694", "\u7ec4\u5185\u6240\u6709\u4e8b\u4ef6\u6267\u884c\u5b8c\u6bd5\u540e\u8ddd\u4e0b\u4e00\u6b21\u6267\u884c\u7684\u95f4\u9694\u65f6\u95f4");
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                    viewModel.showHelpTips("\u9632\u68c0\u6d4b\u7ec4\u65f6\u95f4\u95f4\u9694\u968f\u673a\u504f\u79fb\u6700\u5927\u503c", "\u9632\u6b62\u53cd\u4f5c\u5f0a\u8f6f\u4ef6\u7684\u68c0\u6d4b\uff0c\u4e0b\u6b21\u6267\u884c\u7ec4\u4e8b\u4ef6\u95f4\u9694\u65f6\u95f4\u504f\u79fb\u4e00\u4e2a\u503c");
                }
                break;
            }
            case 9: {
                if (viewModel != null) {
                    viewModel.showHelpTips("\u9632\u68c0\u6d4b\u7ec4\u5185\u4e8b\u4ef6\u95f4\u9694\u968f\u673a\u504f\u79fb\u6700\u5927\u503c", "\u9632\u6b62\u53cd\u4f5c\u5f0a\u8f6f\u4ef6\u7684\u68c0\u6d4b\uff0c\u6267\u884c\u7ec4\u5185\u4e8b\u4ef6\u7684\u95f4\u9694\u65f6\u95f4\u968f\u673a\u504f\u79fb\u4e00\u4e2a\u503c");
                }
                break;
            }
            // Id 10 belongs to label 18, the help entry next to the repeat count field.
            case 10: {
                if (viewModel != null) {
                    viewModel.showHelpTips("\u5faa\u73af\u6b21\u6570", "\u6b64\u4e8b\u4ef6\u6267\u884c\u7684\u6b21\u6570\uff1a0\u4ee3\u8868\u65e0\u9650\u5faa\u73af");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
