/*
 * Binds a floating panel layout to a SuspendViewModel and an event click listener, and hosts two
 * copies of an included event-list layout. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the view model's five Boolean LiveData values, derives texts, drawables and
 * visibilities, and writes only the views whose inputs changed. Clicks go through nine reusable
 * listener objects, each forwarding to one view model method. Both included list bindings receive
 * the same listener and script entity, share the lifecycle owner, and are bound at the end of
 * every pass.
 */
package com.ralvenex.liandianqi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.ralvenex.liandianqi.BR;
import com.ralvenex.liandianqi.R;

import app.autotask.AutoScript;

import app.binding3.ViewBindingAdapters;

import click.ClickBindingAdapters;

/**
 * Every view is located once in the constructor. After that, all updates flow through mDirtyFlags:
 * bits 0x1 to 0x80 are inputs, and higher bits are set only inside executeBindings to record which
 * side of a condition was taken in the current pass.
 */
public class WindowSuspendBindingImpl extends WindowSuspendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are sixteen binding slots. Indices 0 to 13 are views of this layout, and 14 and 15
        // hold the two included list bindings, which are placed inside the containers at indices 1
        // and 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_suspend_event_list"},
            new int[] {14},
            new int[] {R.layout.layout_suspend_event_list});
        sIncludes.setIncludes(13, 
            new String[] {"layout_suspend_event_list"},
            new int[] {15},
            new int[] {R.layout.layout_suspend_event_list});
        // No view is looked up by id alone; every view is found through its binding index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ralvenex.liandianqi.widget.SuspendFrameLayout mboundView0;
    /**
     * This field is used without null checks in invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings, so the layout mapping must always supply it; the same
     * holds for mboundView13.
     */
    @Nullable
    private final com.ralvenex.liandianqi.databinding.LayoutSuspendEventListBinding mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @Nullable
    private final com.ralvenex.liandianqi.databinding.LayoutSuspendEventListBinding mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private OnClickListenerImpl mViewModelOnClickAddClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickExitAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickGroupSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnClickSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnClickToggleShowAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnClickAddMoveAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnClickEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelOnClickToggleFoldAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelOnClickSwitcherAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree under root and fills a 16-slot array by binding index,
     * using sIncludes to create the two included bindings; the array is then handed to the private
     * constructor.
     */
    public WindowSuspendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WindowSuspendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots. It matches registration indices 0 to 4
        // in executeBindings and the cases of onFieldChange. bindings[1] and bindings[13] are the
        // two FrameLayout containers that hold the included lists.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            );
        this.leftEventListLayout.setTag(null);
        this.mboundView0 = (com.ralvenex.liandianqi.widget.SuspendFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ralvenex.liandianqi.databinding.LayoutSuspendEventListBinding) bindings[14];
        // Registering the included list as a contained binding makes it a child of this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.ralvenex.liandianqi.databinding.LayoutSuspendEventListBinding) bindings[15];
        // The second list binding is registered the same way as the first, so both follow this
        // binding's lifecycle.
        setContainedBinding(this.mboundView13);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rightEventListLayout.setTag(null);
        // This associates the root view with this binding object, so the binding can be retrieved
        // from the view later.
        setRootTag(root);
        // This call must come last. It replaces the all-ones initial flags with 0x80 and schedules
        // the first full bind, which reads every field assigned above.
        invalidateAll();
    }

    /**
     * Setting only bit 0x80 is enough for a full rebind, because every input mask tested in
     * executeBindings contains it. For example, 0x80 & 0xa0 = 0x80, which is not zero, so the
     * listener branch runs too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included lists are invalidated as well, so the next pass rebinds them fully rather
        // than only their changed inputs.
        mboundView1.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding or either included list still has unapplied changes. Its own
     * flags are checked first, under the same lock that executeBindings and the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 5 goes to the listener setter and 37 to the view model setter.
     * Any other id returns false and changes nothing. A value of the wrong type fails the cast
     * with a ClassCastException, while null is accepted by both setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setEventClickListener((com.ralvenex.liandianqi.autoscript.SuspendViewModel.EventClickListener) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.ralvenex.liandianqi.autoscript.SuspendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x20 and requests a rebind. In executeBindings, that bit alone
     * passes only the 0xa0 mask (0x20 & 0xdf = 0). So only the two included lists get the new
     * listener, and all view model work is skipped.
     */
    @Override
    public void setEventClickListener(@Nullable com.ralvenex.liandianqi.autoscript.SuspendViewModel.EventClickListener EventClickListener) {
        this.mEventClickListener = EventClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.eventClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is contained in every view model mask (0xc0, 0xd1, 0xc2, 0xc4, 0xc8). A new view
     * model therefore re-reads all five flags, re-registers their observers and re-points the
     * click listeners. It misses 0xa0, so the lists' click listener is not reset.
     */
    @Override
    public void setViewModel(@Nullable com.ralvenex.liandianqi.autoscript.SuspendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Besides scheduling the rebind, this notifies anything observing this binding's own
        // viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is passed to both included lists, so LiveData they observe follows the same
     * lifecycle as this binding's observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the index that executeBindings
     * passed to updateLiveDataRegistration, so each case matches one view model flag. Any other id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOEventListIsShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOScriptIsRunning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOPointIsHide((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOSuspendIsFold((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOEventListIsLeft((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the bit and returns true. Any other fieldId leaves
     * the flags untouched and returns false, so no rebind follows. The four handlers below follow
     * the same rule with their own bits.
     */
    private boolean onChangeViewModelOEventListIsShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOEventListIsShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOScriptIsRunning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOScriptIsRunning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOPointIsHide(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOPointIsHide, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOSuspendIsFold(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOSuspendIsFold, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOEventListIsLeft(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOEventListIsLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the flags in one locked step means a change that arrives while
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The two variables are copied into locals so the whole pass works on one consistent view
        // model and listener, even if a setter runs meanwhile.
        com.ralvenex.liandianqi.autoscript.SuspendViewModel.EventClickListener eventClickListener = mEventClickListener;
        com.ralvenex.liandianqi.autoscript.SuspendViewModel viewModel = mViewModel;
        // These defaults are what the views receive when viewModel is null: every flag is false,
        // and the listeners and script entity are null.
        AutoScript viewModelAutoScriptEntity = null;
        OnClickListenerImpl viewModelOnClickAddClickListener = null;
        OnClickListenerImpl1 viewModelOnClickExitListener = null;
        OnClickListenerImpl2 viewModelOnClickGroupSettingListener = null;
        OnClickListenerImpl3 viewModelOnClickSaveListener = null;
        OnClickListenerImpl4 viewModelOnClickToggleShowListener = null;
        OnClickListenerImpl5 viewModelOnClickAddMoveListener = null;
        OnClickListenerImpl6 viewModelOnClickEventListener = null;
        OnClickListenerImpl7 viewModelOnClickToggleFoldListener = null;
        OnClickListenerImpl8 viewModelOnClickSwitcherListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOEventListIsShowGetValue = null;
        boolean viewModelOEventListIsShow = false;
        java.lang.String eventListToggleText = null;
        android.graphics.drawable.Drawable eventListToggleDrawable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOScriptIsRunningGetValue = null;
        boolean viewModelOScriptIsRunning = false;
        java.lang.String scriptToggleText = null;
        android.graphics.drawable.Drawable scriptToggleBackground = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOPointIsHideGetValue = null;
        boolean viewModelOPointIsHide = false;
        java.lang.String pointToggleText = null;
        android.graphics.drawable.Drawable pointToggleDrawable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOSuspendIsFoldGetValue = null;
        boolean viewModelOSuspendIsFold = false;
        boolean viewModelOSuspendIsNotFold = false;
        java.lang.String foldToggleText = null;
        android.graphics.drawable.Drawable foldToggleDrawable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOEventListIsLeftGetValue = null;
        boolean viewModelOEventListIsLeft = false;
        boolean viewModelOEventListIsNotLeft = false;
        boolean leftEventListVisible = false;
        boolean rightEventListVisible = false;

        // 0xdf covers every input bit except 0x20. When only the click listener changed, all view
        // model reads and derivations are skipped.
        if ((dirtyFlags & 0xdfL) != 0) {
            // The listeners and the script entity depend only on the view model object, so they
            // are rebuilt only when bit 0x40 or 0x80 is set.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelAutoScriptEntity = viewModel.getMAutoScriptEntity();

                    // Each listener object is created on first use and then reused. setValue
                    // points it at the current view model and returns the same instance, so
                    // rebinding swaps only the target.
                    if (mViewModelOnClickAddClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAddClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickAddClickListener = mViewModelOnClickAddClickAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelOnClickExitAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickExitAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnClickExitListener = mViewModelOnClickExitAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelOnClickGroupSettingAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickGroupSettingAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelOnClickGroupSettingListener = mViewModelOnClickGroupSettingAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelOnClickSaveAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickSaveAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelOnClickSaveListener = mViewModelOnClickSaveAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelOnClickToggleShowAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickToggleShowAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    viewModelOnClickToggleShowListener = mViewModelOnClickToggleShowAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelOnClickAddMoveAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAddMoveAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    viewModelOnClickAddMoveListener = mViewModelOnClickAddMoveAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelOnClickEventAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    }
                    viewModelOnClickEventListener = mViewModelOnClickEventAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelOnClickToggleFoldAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickToggleFoldAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                    }
                    viewModelOnClickToggleFoldListener = mViewModelOnClickToggleFoldAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelOnClickSwitcherAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickSwitcherAndroidViewViewOnClickListener = new OnClickListenerImpl8();
                    }
                    viewModelOnClickSwitcherListener = mViewModelOnClickSwitcherAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            // 0xd1 covers the shown flag, the left-side flag, the view model and a full
            // invalidate, because the two list containers' visibility depends on both flags.
            if ((dirtyFlags & 0xd1L) != 0) {
                if (viewModel != null) {
                    viewModelOEventListIsShowGetValue = viewModel.getOEventListIsShow();
                }
                // This registers at index 0 an observer on the current LiveData, replacing the one
                // on any previous object. A later change then returns through case 0 of
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelOEventListIsShowGetValue);
                // safeUnbox turns a missing LiveData or a null value into false, so an unset flag
                // behaves like false.
                viewModelOEventListIsShow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOEventListIsShowGetValue != null ? viewModelOEventListIsShowGetValue.getValue() : null);
                // The branch bits set here gate reading the left-side flag further down. 0x8000
                // and 0x8000000 are set only when the list is shown.
                if (viewModelOEventListIsShow) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelOEventListIsShow) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // The list toggle button (mboundView4) depends only on the shown flag. It uses the
                // narrower 0xc1 mask, so a change to the left-side flag alone does not recompute
                // its text and drawable.
                if ((dirtyFlags & 0xc1L) != 0) {
                    eventListToggleText = viewModelOEventListIsShow ? "\u6536\u8d77" : "\u5c55\u5f00";
                    // The drawables are resolved against the button's own context, so they follow
                    // that view's theme.
                    eventListToggleDrawable = viewModelOEventListIsShow ? AppCompatResources.getDrawable(mboundView4.getContext(), 2131232820) : AppCompatResources.getDrawable(mboundView4.getContext(), 2131232819);
                }
            }
            // The script toggle (mboundView2) is observed at index 1. A running script selects the
            // first text and background, and a stopped one the second.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelOScriptIsRunningGetValue = viewModel.getOScriptIsRunning();
                }
                updateLiveDataRegistration(1, viewModelOScriptIsRunningGetValue);
                viewModelOScriptIsRunning = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOScriptIsRunningGetValue != null ? viewModelOScriptIsRunningGetValue.getValue() : null);
                if (viewModelOScriptIsRunning) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                scriptToggleText = viewModelOScriptIsRunning ? "   \u7ed3\u675f  " : "   \u5f00\u59cb  ";
                scriptToggleBackground = viewModelOScriptIsRunning ? AppCompatResources.getDrawable(mboundView2.getContext(), 2131232792) : AppCompatResources.getDrawable(mboundView2.getContext(), 2131232774);
            }
            // The point toggle (mboundView8) is observed at index 2. Its top drawable and text
            // each pick one of two values from the hide flag.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelOPointIsHideGetValue = viewModel.getOPointIsHide();
                }
                updateLiveDataRegistration(2, viewModelOPointIsHideGetValue);
                viewModelOPointIsHide = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOPointIsHideGetValue != null ? viewModelOPointIsHideGetValue.getValue() : null);
                if (viewModelOPointIsHide) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                pointToggleDrawable = viewModelOPointIsHide ? AppCompatResources.getDrawable(mboundView8.getContext(), 2131231912) : AppCompatResources.getDrawable(mboundView8.getContext(), 2131232009);
                pointToggleText = viewModelOPointIsHide ? "\u663e\u793a" : "\u9690\u85cf";
            }
            // The fold toggle (mboundView10) is observed at index 3. Its text, top drawable and
            // the negated flag are all derived from the one fold value.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelOSuspendIsFoldGetValue = viewModel.getOSuspendIsFold();
                }
                updateLiveDataRegistration(3, viewModelOSuspendIsFoldGetValue);
                viewModelOSuspendIsFold = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOSuspendIsFoldGetValue != null ? viewModelOSuspendIsFoldGetValue.getValue() : null);
                if (viewModelOSuspendIsFold) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
                foldToggleText = viewModelOSuspendIsFold ? "" : "\u6298\u53e0";
                foldToggleDrawable = viewModelOSuspendIsFold ? AppCompatResources.getDrawable(mboundView10.getContext(), 2131231966) : AppCompatResources.getDrawable(mboundView10.getContext(), 2131232019);
                // The negated flag shows mboundView3, mboundView11 and mboundView12 only while the
                // panel is unfolded. With no view model, the fold flag is false, so these views
                // show.
                viewModelOSuspendIsNotFold = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelOSuspendIsFold));
            }
        }
        // This block sits outside the 0xdf block because it keys on branch bits. The left-side
        // LiveData is read and registered at index 4 only in a pass where the list was found
        // shown. Example: shown=false sets 0x4000 and 0x4000000, the 0x8008000 test fails, and
        // left keeps its default of false.
        if ((dirtyFlags & 0x8008000L) != 0) {
            if (viewModel != null) {
                viewModelOEventListIsLeftGetValue = viewModel.getOEventListIsLeft();
            }
            updateLiveDataRegistration(4, viewModelOEventListIsLeftGetValue);
            viewModelOEventListIsLeft = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOEventListIsLeftGetValue != null ? viewModelOEventListIsLeftGetValue.getValue() : null);
            // 0x8000000 is always set together with 0x8000, so whenever this block runs the
            // negation is also computed.
            if ((dirtyFlags & 0x8000000L) != 0) {
                viewModelOEventListIsNotLeft = !viewModelOEventListIsLeft;
            }
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            // the event list shows on one side only, and only while it is shown
            leftEventListVisible = viewModelOEventListIsShow ? viewModelOEventListIsLeft : false;
            // Example: shown=true and left=false give leftEventListVisible=false and
            // rightEventListVisible=true. shown=false gives false for both, whatever left holds.
            rightEventListVisible = viewModelOEventListIsShow ? viewModelOEventListIsNotLeft : false;
        }
        // Both containers are updated together under the same mask as the values they read, so the
        // two sides never disagree within a pass.
        if ((dirtyFlags & 0xd1L) != 0) {
            ViewBindingAdapters.setViewVisibility(this.leftEventListLayout, leftEventListVisible);
            ViewBindingAdapters.setViewVisibility(this.rightEventListLayout, rightEventListVisible);
        }
        // When the listener changes or on a full invalidate, both included lists receive the same
        // listener instance.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView1.setEventClickListener(eventClickListener);
            this.mboundView13.setEventClickListener(eventClickListener);
        }
        // Both lists get the view model's script entity. Each button gets the listener that
        // forwards to its matching view model method. When viewModel is null, every listener local
        // is null and that null is what is passed.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView1.setViewModel(viewModelAutoScriptEntity);
            ClickBindingAdapters.setOnClick(this.mboundView10, viewModelOnClickToggleFoldListener);
            ClickBindingAdapters.setOnClick(this.mboundView12, viewModelOnClickExitListener);
            this.mboundView13.setViewModel(viewModelAutoScriptEntity);
            ClickBindingAdapters.setOnClick(this.mboundView2, viewModelOnClickSwitcherListener);
            ClickBindingAdapters.setOnClick(this.mboundView4, viewModelOnClickEventListener);
            ClickBindingAdapters.setOnClick(this.mboundView5, viewModelOnClickAddClickListener);
            ClickBindingAdapters.setOnClick(this.mboundView6, viewModelOnClickAddMoveListener);
            ClickBindingAdapters.setOnClick(this.mboundView7, viewModelOnClickGroupSettingListener);
            ClickBindingAdapters.setOnClick(this.mboundView8, viewModelOnClickToggleShowListener);
            ClickBindingAdapters.setOnClick(this.mboundView9, viewModelOnClickSaveListener);
        }
        // The fold flag drives the fold button's own text and drawable, plus the visibility of the
        // three views that the negated flag controls.
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView10, foldToggleDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, foldToggleText);
            ViewBindingAdapters.setViewVisibility(this.mboundView11, viewModelOSuspendIsNotFold);
            ViewBindingAdapters.setViewVisibility(this.mboundView12, viewModelOSuspendIsNotFold);
            ViewBindingAdapters.setViewVisibility(this.mboundView3, viewModelOSuspendIsNotFold);
        }
        // The script toggle's background and text are written together, from the same running
        // value.
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, scriptToggleBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, scriptToggleText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView4, eventListToggleDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, eventListToggleText);
        }
        // The point toggle's top drawable and text are written together, from the same hide value.
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView8, pointToggleDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, pointToggleText);
        }
        // The included lists are bound last, after their variables were set above. This way they
        // apply this pass's values immediately instead of waiting for a later frame.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView13);
    }
    // Listener Stub Implementations
    // callback impl #0
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that a click on mboundView5 forwards to; it is replaced on every
         * rebind that has a non-null view model.
         */
        private com.ralvenex.liandianqi.autoscript.SuspendViewModel value;
        /**
         * Returns null for a null view model, and otherwise this same instance. executeBindings
         * only calls it with a non-null view model.
         */
        public OnClickListenerImpl setValue(com.ralvenex.liandianqi.autoscript.SuspendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance was handed out, because setValue returns
            // this only after storing a non-null view model.
            this.value.onClickAddClick(arg0); 
        }
    }
    // callback impl #1
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the view model for the exit button, mboundView12.
         */
        private com.ralvenex.liandianqi.autoscript.SuspendViewModel value;
        public OnClickListenerImpl1 setValue(com.ralvenex.liandianqi.autoscript.SuspendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged, so the view model sees which view was clicked.
            this.value.onClickExit(arg0); 
        }
    }
    // callback impl #2
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Holds the view model for mboundView7, which forwards to the group-setting handler.
         */
        private com.ralvenex.liandianqi.autoscript.SuspendViewModel value;
        public OnClickListenerImpl2 setValue(com.ralvenex.liandianqi.autoscript.SuspendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGroupSetting(arg0); 
        }
    }
    // callback impl #3
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Holds the view model for mboundView9, which forwards to the save handler.
         */
        private com.ralvenex.liandianqi.autoscript.SuspendViewModel value;
        public OnClickListenerImpl3 setValue(com.ralvenex.liandianqi.autoscript.SuspendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSave(arg0); 
        }
    }
    // callback impl #4
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Holds the view model for mboundView8, whose click forwards to onClickToggleShow. That
         * button's text and drawable come from the hide flag.
         */
        private com.ralvenex.liandianqi.autoscript.SuspendViewModel value;
        public OnClickListenerImpl4 setValue(com.ralvenex.liandianqi.autoscript.SuspendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickToggleShow(arg0); 
        }
    }
    // callback impl #5
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Holds the view model for mboundView6, which forwards to the add-move handler.
         */
        private com.ralvenex.liandianqi.autoscript.SuspendViewModel value;
        public OnClickListenerImpl5 setValue(com.ralvenex.liandianqi.autoscript.SuspendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAddMove(arg0); 
        }
    }
    // callback impl #6
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * Holds the view model for mboundView4, which forwards to onClickEvent. That button's text
         * and drawable come from the list-shown flag.
         */
        private com.ralvenex.liandianqi.autoscript.SuspendViewModel value;
        public OnClickListenerImpl6 setValue(com.ralvenex.liandianqi.autoscript.SuspendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickEvent(arg0); 
        }
    }
    // callback impl #7
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        /**
         * Holds the view model for mboundView10, whose click forwards to onClickToggleFold. That
         * button's text and drawable come from the fold flag.
         */
        private com.ralvenex.liandianqi.autoscript.SuspendViewModel value;
        public OnClickListenerImpl7 setValue(com.ralvenex.liandianqi.autoscript.SuspendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickToggleFold(arg0); 
        }
    }
    // callback impl #8
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        /**
         * Holds the view model for mboundView2, whose click forwards to onClickSwitcher. That
         * button's text and background come from the script-running flag.
         */
        private com.ralvenex.liandianqi.autoscript.SuspendViewModel value;
        public OnClickListenerImpl8 setValue(com.ralvenex.liandianqi.autoscript.SuspendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSwitcher(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oEventListIsShow
        flag 1 (0x2L): viewModel.oScriptIsRunning
        flag 2 (0x4L): viewModel.oPointIsHide
        flag 3 (0x8L): viewModel.oSuspendIsFold
        flag 4 (0x10L): viewModel.oEventListIsLeft
        flag 5 (0x20L): eventClickListener
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
        higher flags: branch selections made while binding
    flag mapping end*/
}
