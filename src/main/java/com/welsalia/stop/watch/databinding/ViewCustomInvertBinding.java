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
 * Holds the views of layout view_custom_invert: the time left until the seckill moment.
 */
public abstract class ViewCustomInvertBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRevertTime;

    public ViewCustomInvertBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvRevertTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRevertTime = tvRevertTime;
    }

    @NonNull
    public static ViewCustomInvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCustomInvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCustomInvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewCustomInvertBinding>inflateInternal(inflater, R.layout.view_custom_invert, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewCustomInvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewCustomInvertBinding>inflateInternal(inflater, R.layout.view_custom_invert, null, false, component);
    }

    public static ViewCustomInvertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCustomInvertBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewCustomInvertBinding)bind(component, view, R.layout.view_custom_invert);
    }
}
