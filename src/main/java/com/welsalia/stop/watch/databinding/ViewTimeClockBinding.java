package com.welsalia.stop.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.stop.watch.R;

/**
 * Holds the views of layout view_time_clock: the header clock text.
 */
public abstract class ViewTimeClockBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTime;

    public ViewTimeClockBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime = tvTime;
    }

    @NonNull
    public static ViewTimeClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTimeClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTimeClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTimeClockBinding>inflateInternal(inflater, R.layout.view_time_clock, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewTimeClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewTimeClockBinding>inflateInternal(inflater, R.layout.view_time_clock, null, false, component);
    }

    public static ViewTimeClockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTimeClockBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewTimeClockBinding)bind(component, view, R.layout.view_time_clock);
    }
}
