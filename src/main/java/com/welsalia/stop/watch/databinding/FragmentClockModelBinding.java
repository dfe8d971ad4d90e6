/*
 * Holds fifteen views of R.layout.fragment_clock_model as public final fields, together with two
 * bindable view models, a ClockVm and a ClockSkinRyVM. Bindings come from the static inflate and
 * bind methods, which pass the layout id to ViewDataBinding. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). Both view models go in through abstract setters
 * that subclasses implement, and the getters return whatever those setters stored in the protected
 * fields, or null before any set.
 */
package com.welsalia.stop.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.stop.watch.R;
import com.welsalia.stop.watch.view.CustomEditView;
import com.welsalia.stop.watch.view.CustomInvertView;
import com.welsalia.stop.watch.view.CustomKillView;
import com.welsalia.stop.watch.view.ProgressItem;
import com.welsalia.stop.watch.vm.ClockSkinRyVM;
import com.welsalia.stop.watch.vm.ClockVm;

public abstract class FragmentClockModelBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnStart;
    @NonNull
    public final ConstraintLayout clPreview;
    @NonNull
    public final LinearLayout clProgress;
    @NonNull
    public final ConstraintLayout clSkin;
    @NonNull
    public final CustomEditView customEditView;
    @NonNull
    public final CustomInvertView customInvert;
    @NonNull
    public final CustomKillView customKill;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final LinearLayout llPreview;
    @NonNull
    public final ProgressItem progressAlpha;
    @NonNull
    public final ProgressItem progressSize;
    @NonNull
    public final TextView tvCustomSkin;
    @NonNull
    public final TextView tvPreview;
    @NonNull
    public final TextView tvSkin;
    @NonNull
    public final TextView tvTimeDetail;

    @Bindable
    protected ClockVm mViewModel;

    /**
     * This works the same way as mViewModel, but for the skinVM property.
     */
    @Bindable
    protected ClockSkinRyVM mSkinVM;

    /**
     * Arguments follow the alphabetical order of the field names. Several share a type: five
     * TextViews, two ConstraintLayouts, two LinearLayouts and two ProgressItems. A swap among them
     * would compile and silently point a field at the wrong view. Note that clProgress is declared
     * as a LinearLayout.
     */
    public FragmentClockModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView btnStart, ConstraintLayout clPreview, LinearLayout clProgress,
                                ConstraintLayout clSkin, CustomEditView customEditView, CustomInvertView customInvert,
                                CustomKillView customKill, ImageView imgLogo, LinearLayout llPreview,
                                ProgressItem progressAlpha, ProgressItem progressSize, TextView tvCustomSkin,
                                TextView tvPreview, TextView tvSkin, TextView tvTimeDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.clPreview = clPreview;
        this.clProgress = clProgress;
        this.clSkin = clSkin;
        this.customEditView = customEditView;
        this.customInvert = customInvert;
        this.customKill = customKill;
        this.imgLogo = imgLogo;
        this.llPreview = llPreview;
        this.progressAlpha = progressAlpha;
        this.progressSize = progressSize;
        this.tvCustomSkin = tvCustomSkin;
        this.tvPreview = tvPreview;
        this.tvSkin = tvSkin;
        this.tvTimeDetail = tvTimeDetail;
    }

    @NonNull
    public static FragmentClockModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // The parent and attach flag pass through unchanged; only the default component is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClockModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClockModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which XML is inflated, and ViewDataBinding returns the matching
        // concrete binding as this type.
        return ViewDataBinding.<FragmentClockModelBinding>inflateInternal(inflater, R.layout.fragment_clock_model, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentClockModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the returned root view is in no hierarchy until the
        // caller adds it.
        return ViewDataBinding.<FragmentClockModelBinding>inflateInternal(inflater, R.layout.fragment_clock_model, null, false, component);
    }

    public static FragmentClockModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClockModelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_clock_model layout for the cast to hold.
        return (FragmentClockModelBinding)bind(component, view, R.layout.fragment_clock_model);
    }

    /**
     * Null is accepted. getViewModel returns only what an implementation of this method has stored
     * in mViewModel.
     */
    public abstract void setViewModel(@Nullable ClockVm viewModel);

    @Nullable
    public ClockVm getViewModel() {
        // Returns the last value written to mViewModel, which Java initialises to null.
        return mViewModel;
    }

    /**
     * Null is accepted here too. getSkinVM reads back whatever an implementation stored in
     * mSkinVM.
     */
    public abstract void setSkinVM(@Nullable ClockSkinRyVM skinVM);

    @Nullable
    public ClockSkinRyVM getSkinVM() {
        return mSkinVM;
    }
}
