/*
 * Keeps a click-parameter settings dialog in step with a ClickParamsDialogViewModel through
 * Android data binding. When an observed value or LiveData in the view model changes,
 * onFieldChange sets a bit in mDirtyFlags. The next executeBindings pass takes a snapshot of those
 * bits, clears them, and refreshes only the views whose inputs changed. Edits in the five EditText
 * fields go back into the view model's custom params through InverseBindingListeners. Taps reach
 * the view model through two cached OnClickListenerImpl wrappers or through numbered ClickCallback
 * objects that _internalCallbackOnClick routes. Bits 0 to 9 of mDirtyFlags each belong to one
 * observed value, bit 10 (1024) to the view model itself, and bit 11 (2048) to a full
 * invalidation.
 */
package com.ralvenex.liandianqi.databinding;

import android.graphics.drawable.Drawable;
import android.support.v4.media.c_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding2.ViewBindingAdaptersKt;
import app.binding3.ViewBindingAdapters;
import app.binding.NumberConverters;

import com.ralvenex.liandianqi.autoscript.BaseParamsDialogViewModel;
import com.ralvenex.liandianqi.autoscript.ClickParamsDialogViewModel;
import com.ralvenex.liandianqi.data.bean.AutoClickEventParams;
import com.ralvenex.liandianqi.data.bean.AutoEventParams;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import callback.ClickCallback;

/**
 * Holds one final reference per bound view, the dirty bitmask and the listeners; implementing
 * ClickCallbackListener lets each ClickCallback report its numeric id back to
 * _internalCallbackOnClick.
 */
public class WindowClickParamsSettingDialogBindingImpl extends WindowClickParamsSettingDialogBinding implements ClickCallback.ClickCallbackListener {

    /**
     * With both tables null, mapBindings gathers only the tagged bound views, with no included
     * layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Each mboundViewN field is named by its index N in the bindings array that mapBindings fills;
     * index 0 is the root container.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Tapping this image calls the view model's onClickClose through the debounced click adapter
     * set in executeBindings.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Shows and edits the custom params duration; the TextView after it opens help tip id 7 when
     * tapped.
     */
    @NonNull
    private final EditText mboundView10;
    @NonNull
    private final TextView mboundView11;
    /**
     * Shows and edits the custom params repeatGap; mboundView13 opens help tip id 8.
     */
    @NonNull
    private final EditText mboundView12;
    @NonNull
    private final TextView mboundView13;
    /**
     * Shows and edits repeatGapRandomMaxOffset; mboundView15 opens help tip id 9.
     */
    @NonNull
    private final EditText mboundView14;
    @NonNull
    private final TextView mboundView15;
    /**
     * Shows and edits repeatClickPositionRandomMaxOffset, an int rather than a long; mboundView17
     * opens help tip id 10.
     */
    @NonNull
    private final EditText mboundView16;
    @NonNull
    private final TextView mboundView17;
    /**
     * Shows and edits repeatCount; mboundView19 after it is wired to onClickSave through the
     * debounced adapter.
     */
    @NonNull
    private final EditText mboundView18;
    @NonNull
    private final TextView mboundView19;
    /**
     * mboundView2 and mboundView3 are the two tab headers, with click ids 1 and 2; only the
     * selected one gets a bottom drawable.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Visible only while the tab index is 0; mboundView8 is the counterpart shown for tab index 1.
     */
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * mboundView5, 6 and 7 are the fast, middle and slow speed buttons; their label, fill, stroke
     * and text color all come from the view model.
     */
    @NonNull
    private final QMUIRoundButton mboundView5;
    @NonNull
    private final QMUIRoundButton mboundView6;
    @NonNull
    private final QMUIRoundButton mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * Opens help tip id 6 when tapped.
     */
    @NonNull
    private final TextView mboundView9;
    /**
     * Cached close wrapper reused across passes; setValue only swaps the view model it points at,
     * so no new listener is built on each rebind.
     */
    private OnClickListenerImpl mViewModelOnClickCloseAndroidViewViewOnClickListener;
    /**
     * Cached save wrapper, reused the same way as the close wrapper above.
     */
    private OnClickListenerImpl1 mViewModelOnClickSaveAndroidViewViewOnClickListener;

    // Two-way binding: writes the edited text back into the custom params.
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in mboundView10. The chain of null checks drops the edit
        // unless a view model is bound and it has custom params with a duration observable. The
        // text and that observable are then handed to c_2.h.
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView10);
            ClickParamsDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AutoEventParams customParams = viewModel.getCustomParams();
                if (customParams != null) {
                    ObservableLong duration = customParams.getDuration();
                    if (duration != null) {
                        c_2.h(textString, textString, duration);
                    }
                }
            }
        }
    };
    /**
     * Same path as the duration listener, but for mboundView12, targeting the custom params
     * repeatGap.
     */
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView12);
            ClickParamsDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AutoEventParams customParams = viewModel.getCustomParams();
                if (customParams != null) {
                    ObservableLong repeatGap = customParams.getRepeatGap();
                    if (repeatGap != null) {
                        c_2.h(textString, textString, repeatGap);
                    }
                }
            }
        }
    };
    /**
     * Same path for mboundView14, targeting repeatGapRandomMaxOffset.
     */
    private InverseBindingListener mboundView14androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView14);
            ClickParamsDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AutoEventParams customParams = viewModel.getCustomParams();
                if (customParams != null) {
                    ObservableLong repeatGapRandomMaxOffset = customParams.getRepeatGapRandomMaxOffset();
                    if (repeatGapRandomMaxOffset != null) {
                        c_2.h(textString, textString, repeatGapRandomMaxOffset);
                    }
                }
            }
        }
    };
    /**
     * Here getCustomParams is typed as AutoClickEventParams, because this field exists only on
     * click params. The parsed number is narrowed to int with a cast before storing, so any
     * fractional part or out-of-range bits are lost.
     */
    private InverseBindingListener mboundView16androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView16);
            ClickParamsDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AutoClickEventParams customParams = viewModel.getCustomParams();
                if (customParams != null) {
                    ObservableInt repeatClickPositionRandomMaxOffset = customParams.getRepeatClickPositionRandomMaxOffset();
                    if (repeatClickPositionRandomMaxOffset != null) {
                        NumberConverters.parseNumber(textString);
                        repeatClickPositionRandomMaxOffset.set((int) NumberConverters.parseNumber(textString));
                    }
                }
            }
        }
    };
    /**
     * Uses NumberConverters.parseInt and stores the result in repeatCount without a cast.
     */
    private InverseBindingListener mboundView18androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView18);
            ClickParamsDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AutoEventParams customParams = viewModel.getCustomParams();
                if (customParams != null) {
                    ObservableInt repeatCount = customParams.getRepeatCount();
                    if (repeatCount != null) {
                        NumberConverters.parseInt(textString);
                        repeatCount.set(NumberConverters.parseInt(textString));
                    }
                }
            }
        }
    };
    /**
     * The ten ClickCallback listeners are built once in the constructor. Each field number minus
     * 20 gives the id it reports; for example, mCallback27 reports 7, which
     * _internalCallbackOnClick maps to a help tip.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll overwrites it with 2048.
     * Bit values are 1 duration, 2 repeatGap, 4 click offset, 8 tab index, 16 slow gap, 32 speed,
     * 64 repeat count, 128 fast gap, 256 middle gap, 512 gap offset, 1024 view model and 2048 full
     * pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 20-slot array, one slot for each bound view index 0
     * to 19.
     */
    public WindowClickParamsSettingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * The 10 passed to the superclass is the number of observable slots, matching the ids 0 to 9
     * used by updateRegistration, updateLiveDataRegistration and onFieldChange.
     */
    private WindowClickParamsSettingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10);
        mboundView0 = (FrameLayout) bindings[0];
        // Each view's binding tag is cleared once it has been picked up, leaving its tag free for
        // other use.
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (EditText) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (EditText) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (TextView) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (EditText) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (TextView) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (EditText) bindings[16];
        mboundView16.setTag(null);
        mboundView17 = (TextView) bindings[17];
        mboundView17.setTag(null);
        mboundView18 = (EditText) bindings[18];
        mboundView18.setTag(null);
        mboundView19 = (TextView) bindings[19];
        mboundView19.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (LinearLayout) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (QMUIRoundButton) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (QMUIRoundButton) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (QMUIRoundButton) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (LinearLayout) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (TextView) bindings[9];
        mboundView9.setTag(null);
        setRootTag(root);
        mCallback27 = new ClickCallback(this, 7);
        mCallback30 = new ClickCallback(this, 10);
        mCallback28 = new ClickCallback(this, 8);
        mCallback25 = new ClickCallback(this, 5);
        mCallback26 = new ClickCallback(this, 6);
        mCallback23 = new ClickCallback(this, 3);
        mCallback24 = new ClickCallback(this, 4);
        mCallback21 = new ClickCallback(this, 1);
        mCallback29 = new ClickCallback(this, 9);
        mCallback22 = new ClickCallback(this, 2);
        // Schedules the first full pass so every view is filled and every listener attached before
        // the dialog is shown.
        invalidateAll();
    }

    /**
     * Computes every bound value first, then applies them to the views. Each block runs only when
     * its mask meets the snapshot, and each mask is 3072 (view model plus full pass) plus the bit
     * of its own input. For example, 3073 = 2048 + 1024 + 1, so a new view model, invalidateAll or
     * a duration change all refresh mboundView10.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing it under the lock means a change reported during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClickParamsDialogViewModel viewModel = this.mViewModel;
        boolean tab0Selected;
        boolean tab1Selected;
        Drawable tab0Drawable;
        Drawable tab1Drawable;
        OnClickListenerImpl closeListener;
        OnClickListenerImpl1 saveListener;
        String fastSpeedText;
        String middleSpeedText;
        String slowSpeedText;
        String fastBgColor;
        String fastStrokeColor;
        int fastTextColor;
        String middleBgColor;
        String middleStrokeColor;
        int middleTextColor;
        String slowBgColor;
        String slowStrokeColor;
        int slowTextColor;
        String durationText;
        String repeatGapText;
        String clickOffsetText;
        String repeatCountText;
        String repeatGapOffsetText;
        // 4095 covers bits 0 to 11. When none is set, every later block is skipped and the else
        // branch only gives the locals defined defaults.
        if ((dirtyFlags & 4095) != 0) {
            // Listeners are rebuilt only on a view model change or full pass. With a null view
            // model both stay null, so the adapters receive null.
            if ((dirtyFlags & 3072) != 0 && viewModel != null) {
                if (this.mViewModelOnClickCloseAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnClickCloseAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                closeListener = this.mViewModelOnClickCloseAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelOnClickSaveAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnClickSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                saveListener = this.mViewModelOnClickSaveAndroidViewViewOnClickListener.setValue(viewModel);
            } else {
                closeListener = null;
                saveListener = null;
            }
            if ((dirtyFlags & 3328) != 0) {
                // 3328 = 3072 + 256, the middle profile's repeatGap in slot 8.
                // updateRegistration(8, …) points slot 8 at the current observable, or clears it
                // when null, so later changes return through onFieldChange case 8.
                AutoEventParams autoEventParamsMiddleParams = viewModel != null ? viewModel.getMiddleParams() : null;
                ObservableLong middleRepeatGap = autoEventParamsMiddleParams != null ? autoEventParamsMiddleParams.getRepeatGap() : null;
                updateRegistration(8, middleRepeatGap);
                // The label is the result of c_2.d and a_2.c over a prefix, the gap (0 when
                // missing) and a suffix.
                middleSpeedText = androidx.camera.core.impl.a_2.c(c_2.d("中（间隔", middleRepeatGap != null ? middleRepeatGap.get() : 0L), "毫秒点击1次）");
            } else {
                middleSpeedText = null;
            }
            if ((dirtyFlags & 3088) != 0) {
                // 3088 = 3072 + 16, the slow profile's repeatGap in slot 4, handled like the
                // middle label.
                AutoEventParams autoEventParamsSlowParams = viewModel != null ? viewModel.getSlowParams() : null;
                ObservableLong slowRepeatGap = autoEventParamsSlowParams != null ? autoEventParamsSlowParams.getRepeatGap() : null;
                updateRegistration(4, slowRepeatGap);
                slowSpeedText = androidx.camera.core.impl.a_2.c(c_2.d("慢（间隔", slowRepeatGap != null ? slowRepeatGap.get() : 0L), "毫秒点击1次）");
            } else {
                slowSpeedText = null;
            }
            if ((dirtyFlags & 3080) != 0) {
                // 3080 = 3072 + 8, slot 3. safeUnbox turns a missing LiveData or a null value into
                // 0, so with no value tab 0 counts as selected. A value such as 2 selects neither
                // tab and hides both sections.
                LiveData<Integer> oTabIndex = viewModel != null ? viewModel.getOTabIndex() : null;
                updateLiveDataRegistration(3, oTabIndex);
                int value = ViewDataBinding.safeUnbox(oTabIndex != null ? oTabIndex.getValue() : null);
                tab1Selected = value == 1;
                tab0Selected = value == 0;
                if ((dirtyFlags & 3080) != 0) {
                    dirtyFlags |= tab1Selected ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 3080) != 0) {
                    dirtyFlags |= tab0Selected ? 33554432L : 16777216L;
                }
                // Only a selected tab loads the drawable, using its own view's context. The other
                // tab gets null, which clears its bottom drawable.
                tab1Drawable = tab1Selected ? AppCompatResources.getDrawable(this.mboundView3.getContext(), 2131232278) : null;
                tab0Drawable = tab0Selected ? AppCompatResources.getDrawable(this.mboundView2.getContext(), 2131232278) : null;
            } else {
                tab0Drawable = null;
                tab1Drawable = null;
                tab0Selected = false;
                tab1Selected = false;
            }
            if ((dirtyFlags & 3200) != 0) {
                // 3200 = 3072 + 128, the fast profile's repeatGap in slot 7.
                AutoEventParams autoEventParamsFastParams = viewModel != null ? viewModel.getFastParams() : null;
                ObservableLong fastRepeatGap = autoEventParamsFastParams != null ? autoEventParamsFastParams.getRepeatGap() : null;
                updateRegistration(7, fastRepeatGap);
                fastSpeedText = androidx.camera.core.impl.a_2.c(c_2.d("快（间隔", fastRepeatGap != null ? fastRepeatGap.get() : 0L), "毫秒点击1次）");
            } else {
                fastSpeedText = null;
            }
            if ((dirtyFlags & 3104) != 0) {
                LiveData<Integer> oSpeed = viewModel != null ? viewModel.getOSpeed() : null;
                updateLiveDataRegistration(5, oSpeed);
                // 3104 = 3072 + 32, slot 5. A missing or null speed unboxes to 0, which matches no
                // button, so all three take the unselected style.
                int value2 = ViewDataBinding.safeUnbox(oSpeed != null ? oSpeed.getValue() : null);
                // 1 = fast (mboundView5), 2 = middle (mboundView6), 3 = slow (mboundView7)
                boolean middleSelected = value2 == 2;
                boolean fastSelected = value2 == 1;
                boolean slowSelected = value2 == 3;
                if ((dirtyFlags & 3104) != 0) {
                    dirtyFlags |= middleSelected ? 32768L | 524288L | 134217728L : 16384L | 262144L | 67108864L;
                }
                if ((dirtyFlags & 3104) != 0) {
                    dirtyFlags |= fastSelected ? 8192L | 131072L | 2097152L : 4096L | 65536L | 1048576L;
                }
                if ((dirtyFlags & 3104) != 0) {
                    dirtyFlags |= slowSelected ? 8388608L | 536870912L | 8589934592L : 4194304L | 268435456L | 4294967296L;
                }
                // Colors are ARGB hex strings. A selected button uses "#400093FF" for both fill
                // and stroke. An unselected one gets a fill with alpha 00, which is fully
                // transparent, and a grey stroke. Text color comes from one of two color resources
                // chosen by the same flag.
                middleBgColor = middleSelected ? "#400093FF" : "#000093FF";
                middleStrokeColor = middleSelected ? "#400093FF" : "#FF919191";
                middleTextColor = middleSelected ? ViewDataBinding.getColorFromResource(this.mboundView6, 2131100650) : ViewDataBinding.getColorFromResource(this.mboundView6, 2131100651);
                fastBgColor = fastSelected ? "#400093FF" : "#000093FF";
                fastStrokeColor = fastSelected ? "#400093FF" : "#FF919191";
                fastTextColor = ViewDataBinding.getColorFromResource(this.mboundView5, fastSelected ? 2131100650 : 2131100651);
                slowStrokeColor = slowSelected ? "#400093FF" : "#FF919191";
                slowTextColor = ViewDataBinding.getColorFromResource(this.mboundView7, slowSelected ? 2131100650 : 2131100651);
                slowBgColor = slowSelected ? "#400093FF" : "#000093FF";
            } else {
                fastBgColor = null;
                fastStrokeColor = null;
                fastTextColor = 0;
                middleBgColor = null;
                middleStrokeColor = null;
                middleTextColor = 0;
                slowBgColor = null;
                slowStrokeColor = null;
                slowTextColor = 0;
            }
            // 3655 = 3072 + 512 + 64 + 4 + 2 + 1, the union of the five custom params slots, so
            // getCustomParams is read once and shared by the inner blocks.
            if ((dirtyFlags & 3655) != 0) {
                AutoClickEventParams autoEventParamsCustomParams = viewModel != null ? viewModel.getCustomParams() : null;
                // 3073 = 3072 + 1, slot 0. A missing params object or observable renders as "0"
                // rather than empty text.
                if ((dirtyFlags & 3073) != 0) {
                    ObservableLong duration = autoEventParamsCustomParams != null ? autoEventParamsCustomParams.getDuration() : null;
                    updateRegistration(0, duration);
                    durationText = String.valueOf(duration != null ? duration.get() : 0L);
                } else {
                    durationText = null;
                }
                if ((dirtyFlags & 3074) != 0) {
                    ObservableLong repeatGap = autoEventParamsCustomParams != null ? autoEventParamsCustomParams.getRepeatGap() : null;
                    updateRegistration(1, repeatGap);
                    repeatGapText = String.valueOf(repeatGap != null ? repeatGap.get() : 0L);
                } else {
                    repeatGapText = null;
                }
                // 3076 = 3072 + 4, slot 2. The int is widened to long before String.valueOf, which
                // gives the same digits.
                if ((dirtyFlags & 3076) != 0) {
                    ObservableInt clickOffset = autoEventParamsCustomParams != null ? autoEventParamsCustomParams.getRepeatClickPositionRandomMaxOffset() : null;
                    updateRegistration(2, clickOffset);
                    clickOffsetText = String.valueOf((long) (clickOffset != null ? clickOffset.get() : 0));
                } else {
                    clickOffsetText = null;
                }
                // 3136 = 3072 + 64, slot 6.
                if ((dirtyFlags & 3136) != 0) {
                    ObservableInt repeatCount = autoEventParamsCustomParams != null ? autoEventParamsCustomParams.getRepeatCount() : null;
                    updateRegistration(6, repeatCount);
                    repeatCountText = String.valueOf(repeatCount != null ? repeatCount.get() : 0);
                } else {
                    repeatCountText = null;
                }
                // 3584 = 3072 + 512, slot 9.
                if ((dirtyFlags & 3584) != 0) {
                    ObservableLong repeatGapOffset = autoEventParamsCustomParams != null ? autoEventParamsCustomParams.getRepeatGapRandomMaxOffset() : null;
                    updateRegistration(9, repeatGapOffset);
                    repeatGapOffsetText = String.valueOf(repeatGapOffset != null ? repeatGapOffset.get() : 0L);
                } else {
                    repeatGapOffsetText = null;
                }
            } else {
                durationText = null;
                repeatGapText = null;
                clickOffsetText = null;
                repeatCountText = null;
                repeatGapOffsetText = null;
            }
        } else {
            tab0Selected = false;
            tab1Selected = false;
            tab0Drawable = null;
            tab1Drawable = null;
            closeListener = null;
            saveListener = null;
            fastSpeedText = null;
            middleSpeedText = null;
            slowSpeedText = null;
            fastBgColor = null;
            fastStrokeColor = null;
            fastTextColor = 0;
            middleBgColor = null;
            middleStrokeColor = null;
            middleTextColor = 0;
            slowBgColor = null;
            slowStrokeColor = null;
            slowTextColor = 0;
            durationText = null;
            repeatGapText = null;
            clickOffsetText = null;
            repeatCountText = null;
            repeatGapOffsetText = null;
        }
        // Close on mboundView1 and save on mboundView19 go through the debounced click adapter,
        // not a plain setOnClickListener.
        if ((dirtyFlags & 3072) != 0) {
            ViewBindingAdaptersKt.setDebouncedClick(this.mboundView1, closeListener);
            ViewBindingAdaptersKt.setDebouncedClick(this.mboundView19, saveListener);
        }
        if ((dirtyFlags & 3073) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // That stops the watcher from firing and the two-way loop from repeating.
            TextViewBindingAdapter.setText(this.mboundView10, durationText);
        }
        // Only invalidateAll sets 2048, so watchers and ClickCallback listeners are attached on
        // full passes and not on a mere view model swap. They read mViewModel at event time, so
        // they follow the swap anyway.
        if ((dirtyFlags & 2048) != 0) {
            // Passing only the InverseBindingListener means the watcher does nothing except report
            // each change back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, this.mboundView10androidTextAttrChanged);
            this.mboundView11.setOnClickListener(this.mCallback27);
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, this.mboundView12androidTextAttrChanged);
            this.mboundView13.setOnClickListener(this.mCallback28);
            TextViewBindingAdapter.setTextWatcher(this.mboundView14, null, null, null, this.mboundView14androidTextAttrChanged);
            this.mboundView15.setOnClickListener(this.mCallback29);
            TextViewBindingAdapter.setTextWatcher(this.mboundView16, null, null, null, this.mboundView16androidTextAttrChanged);
            this.mboundView17.setOnClickListener(this.mCallback30);
            TextViewBindingAdapter.setTextWatcher(this.mboundView18, null, null, null, this.mboundView18androidTextAttrChanged);
            this.mboundView2.setOnClickListener(this.mCallback21);
            this.mboundView3.setOnClickListener(this.mCallback22);
            this.mboundView5.setOnClickListener(this.mCallback23);
            this.mboundView6.setOnClickListener(this.mCallback24);
            this.mboundView7.setOnClickListener(this.mCallback25);
            this.mboundView9.setOnClickListener(this.mCallback26);
        }
        if ((dirtyFlags & 3074) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, repeatGapText);
        }
        if ((dirtyFlags & 3584) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, repeatGapOffsetText);
        }
        if ((dirtyFlags & 3076) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, clickOffsetText);
        }
        if ((dirtyFlags & 3136) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, repeatCountText);
        }
        if ((dirtyFlags & 3080) != 0) {
            // Both tabs are updated together so that switching one on always switches the other
            // off.
            TextViewBindingAdapter.setDrawableBottom(this.mboundView2, tab0Drawable);
            TextViewBindingAdapter.setDrawableBottom(this.mboundView3, tab1Drawable);
            ViewBindingAdapters.setViewVisibility(this.mboundView4, tab0Selected);
            ViewBindingAdapters.setViewVisibility(this.mboundView8, tab1Selected);
        }
        // All three speed buttons are restyled together from one speed value.
        if ((dirtyFlags & 3104) != 0) {
            ViewBindingAdapters.setRoundButtonBgColor(this.mboundView5, fastBgColor);
            ViewBindingAdapters.setRoundButtonStrokeColor(this.mboundView5, fastStrokeColor);
            this.mboundView5.setTextColor(fastTextColor);
            ViewBindingAdapters.setRoundButtonBgColor(this.mboundView6, middleBgColor);
            ViewBindingAdapters.setRoundButtonStrokeColor(this.mboundView6, middleStrokeColor);
            this.mboundView6.setTextColor(middleTextColor);
            ViewBindingAdapters.setRoundButtonBgColor(this.mboundView7, slowBgColor);
            ViewBindingAdapters.setRoundButtonStrokeColor(this.mboundView7, slowStrokeColor);
            this.mboundView7.setTextColor(slowTextColor);
        }
        // The speed labels refresh on their own gap bits, independent of selection styling.
        if ((dirtyFlags & 3200) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, fastSpeedText);
        }
        if ((dirtyFlags & 3328) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, middleSpeedText);
        }
        if ((dirtyFlags & 3088) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, slowSpeedText);
        }
    }

    /**
     * Routes ClickCallback ids to the view model, which is read here through its base type. Ids 1
     * and 2 switch to tab 0 or 1. Ids 3 to 5 pick speeds 1 to 3, the same values the oSpeed
     * styling tests. Ids 6 to 10 show help tips for mboundView9, 11, 13, 15 and 17. With no view
     * model bound, the tap is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        BaseParamsDialogViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                viewModel.clickChangeTab(0);
                break;
            case 2:
                viewModel.clickChangeTab(1);
                break;
            case 3:
                viewModel.clickSpeed(1);
                break;
            case 4:
                viewModel.clickSpeed(2);
                break;
            case 5:
                viewModel.clickSpeed(3);
                break;
            case 6:
                // Each help call passes two strings, a title and then a body.
                viewModel.showHelpTips("\u6309\u538b\u5c4f\u5e55\u65f6\u957f",
                        "\u6a21\u62df\u624b\u6307\u70b9\u51fb\u65f6\u4e0e\u5c4f\u5e55\u7684\u63a5\u89e6\u65f6\u957f");
                break;
            case 7:
                viewModel.showHelpTips("\u70b9\u51fb\u4e8b\u4ef6\u95f4\u9694",
                        "\u4e8b\u4ef6\u6267\u884c\u5b8c\u6bd5\u540e\u8ddd\u4e0b\u4e00\u6b21\u6267\u884c\u7684\u95f4\u9694\u65f6\u95f4");
                break;
            case 8:
                viewModel.showHelpTips("\u9632\u68c0\u6d4b\u95f4\u9694\u968f\u673a\u504f\u79fb\u6700\u5927\u503c",
                        "\u9632\u6b62\u53cd\u4f5c\u5f0a\u8f6f\u4ef6\u7684\u68c0\u6d4b\uff0c\u4e0b\u6b21\u6267\u884c\u70b9\u51fb\u4e8b\u4ef6\u95f4\u9694\u65f6\u95f4\u504f\u79fb\u4e00\u4e2a\u503c");
                break;
            case 9:
                viewModel.showHelpTips("\u9632\u68c0\u6d4b\u70b9\u51fb\u4f4d\u7f6e\u968f\u673a\u504f\u79fb\u6700\u5927\u503c",
                        "\u9632\u6b62\u53cd\u4f5c\u5f0a\u8f6f\u4ef6\u7684\u68c0\u6d4b\uff0c\u4e0b\u6b21\u6267\u884c\u70b9\u51fb\u4e8b\u4ef6\u7684\u4f4d\u7f6e\u968f\u673a\u504f\u79fb\u4e00\u4e2a\u503c");
                break;
            case 10:
                viewModel.showHelpTips("\u5faa\u73af\u6b21\u6570",
                        "\u6b64\u4e8b\u4ef6\u6267\u884c\u7684\u6b21\u6570\uff1a0\u4ee3\u8868\u65e0\u9650\u5faa\u73af");
                break;
            default:
                break;
        }
    }

    /**
     * Any set bit counts as pending, including bits set by onFieldChange whose rebind has not run
     * yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. A true
     * result asks the framework to schedule a rebind, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCustomParamsDuration((ObservableLong) object, fieldId);
            case 1:
                return onChangeViewModelCustomParamsRepeatGap((ObservableLong) object, fieldId);
            case 2:
                return onChangeViewModelCustomParamsRepeatClickPositionRandomMaxOffset((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelOTabIndex((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelSlowParamsRepeatGap((ObservableLong) object, fieldId);
            case 5:
                return onChangeViewModelOSpeed((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelCustomParamsRepeatCount((ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelFastParamsRepeatGap((ObservableLong) object, fieldId);
            case 8:
                return onChangeViewModelMiddleParamsRepeatGap((ObservableLong) object, fieldId);
            case 9:
                return onChangeViewModelCustomParamsRepeatGapRandomMaxOffset((ObservableLong) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 means the observable as a whole changed, and any other id is ignored. Sets bit 1,
     * which refreshes mboundView10.
     */
    private boolean onChangeViewModelCustomParamsDuration(ObservableLong observableLong, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Sets bit 2, which refreshes mboundView12.
     */
    private boolean onChangeViewModelCustomParamsRepeatGap(ObservableLong observableLong, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Sets bit 4, which refreshes mboundView16.
     */
    private boolean onChangeViewModelCustomParamsRepeatClickPositionRandomMaxOffset(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Sets bit 8, which refreshes both tab headers and both sections.
     */
    private boolean onChangeViewModelOTabIndex(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Sets bit 16, which refreshes the slow button's label.
     */
    private boolean onChangeViewModelSlowParamsRepeatGap(ObservableLong observableLong, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Sets bit 32, which restyles all three speed buttons.
     */
    private boolean onChangeViewModelOSpeed(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Sets bit 64, which refreshes mboundView18.
     */
    private boolean onChangeViewModelCustomParamsRepeatCount(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Sets bit 128, which refreshes the fast button's label.
     */
    private boolean onChangeViewModelFastParamsRepeatGap(ObservableLong observableLong, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Sets bit 256, which refreshes the middle button's label.
     */
    private boolean onChangeViewModelMiddleParamsRepeatGap(ObservableLong observableLong, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Sets bit 512, which refreshes mboundView14.
     */
    private boolean onChangeViewModelCustomParamsRepeatGapRandomMaxOffset(ObservableLong observableLong, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Only variable id 37, the one notified in setViewModel, is accepted; any other id returns
     * false. A value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (37 != variableId) {
            return false;
        }
        setViewModel((ClickParamsDialogViewModel) value);
        return true;
    }

    /**
     * Assigns the field before marking bit 1024, so the pass that follows reads the new model,
     * re-registers every observed slot against it and rebuilds the listeners.
     */
    @Override
    public void setViewModel(@Nullable ClickParamsDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * setValue returns null for a null model, so the binding hands the adapter null instead of a
     * listener whose onClick would dereference a null value.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ClickParamsDialogViewModel value;

        @Override
        public void onClick(View view) {
            this.value.onClickClose(view);
        }

        public OnClickListenerImpl setValue(ClickParamsDialogViewModel param) {
            this.value = param;
            if (param == null) {
                return null;
            }
            return this;
        }
    }

    /**
     * Save counterpart of OnClickListenerImpl, following the same null rule in setValue.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ClickParamsDialogViewModel value;

        @Override
        public void onClick(View view) {
            this.value.onClickSave(view);
        }

        public OnClickListenerImpl1 setValue(ClickParamsDialogViewModel param) {
            this.value = param;
            if (param == null) {
                return null;
            }
            return this;
        }
    }
}
