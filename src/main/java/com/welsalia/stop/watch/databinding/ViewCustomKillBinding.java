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
 * Holds the views of layout view_custom_kill: the chosen custom seckill time.
 */
public abstract class ViewCustomKillBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv;

    public ViewCustomKillBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }

    @NonNull
    public static ViewCustomKillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCustomKillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCustomKillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewCustomKillBinding>inflateInternal(inflater, R.layout.view_custom_kill, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewCustomKillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewCustomKillBinding>inflateInternal(inflater, R.layout.view_custom_kill, null, false, component);
    }

    public static ViewCustomKillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCustomKillBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewCustomKillBinding)bind(component, view, R.layout.view_custom_kill);
    }
}
