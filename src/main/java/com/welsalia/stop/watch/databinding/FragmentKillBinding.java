/*
 * Holds seven views of R.layout.fragment_kill as public final fields, among them a ClockTimeView
 * and an untyped View, along with a bindable KillVm. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The view model goes in through the abstract setViewModel,
 * and getViewModel reads it back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.stop.watch.R;
import com.welsalia.stop.watch.view.ClockTimeView;
import com.welsalia.stop.watch.vm.KillVm;

public abstract class FragmentKillBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final ClockTimeView clockTime;
    /**
     * Because it is typed as a plain View, callers can use only View methods on it unless they
     * cast it first.
     */
    @NonNull
    public final View fgKillBg;
    @NonNull
    public final LinearLayout llTutorial;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSelectType;

    @Bindable
    protected KillVm mViewModel;

    /**
     * Arguments follow the alphabetical order of the field names. Three of them are TextViews, so
     * swapped arguments among those would compile and wire the wrong view.
     */
    public FragmentKillBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView back, ClockTimeView clockTime, View fgKillBg, LinearLayout llTutorial,
                                TextView tvAdd, TextView tvName, TextView tvSelectType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.clockTime = clockTime;
        this.fgKillBg = fgKillBg;
        this.llTutorial = llTutorial;
        this.tvAdd = tvAdd;
        this.tvName = tvName;
        this.tvSelectType = tvSelectType;
    }

    @NonNull
    public static FragmentKillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // The parent and attach flag pass straight through, and only the default component is
        // added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentKillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentKillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_kill, and ViewDataBinding returns the concrete binding for that layout
        // id as this type.
        return ViewDataBinding.<FragmentKillBinding>inflateInternal(inflater, R.layout.fragment_kill, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentKillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a hierarchy itself.
        return ViewDataBinding.<FragmentKillBinding>inflateInternal(inflater, R.layout.fragment_kill, null, false, component);
    }

    public static FragmentKillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentKillBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of a fragment_kill layout.
        return (FragmentKillBinding)bind(component, view, R.layout.fragment_kill);
    }

    /**
     * Null is accepted. Implementations decide what is stored in mViewModel and when the views
     * refresh.
     */
    public abstract void setViewModel(@Nullable KillVm viewModel);

    @Nullable
    public KillVm getViewModel() {
        // Returns null until something writes mViewModel, since Java initialises the field to
        // null.
        return mViewModel;
    }
}
