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
 * Holds the views of layout view_custom_edit: the four seckill time options.
 */
public abstract class ViewCustomEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTime1;

    @NonNull
    public final TextView tvTime2;

    @NonNull
    public final TextView tvTime3;

    @NonNull
    public final TextView tvTime4;

    public ViewCustomEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTime1, TextView tvTime2, TextView tvTime3, TextView tvTime4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime1 = tvTime1;
        this.tvTime2 = tvTime2;
        this.tvTime3 = tvTime3;
        this.tvTime4 = tvTime4;
    }

    @NonNull
    public static ViewCustomEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCustomEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCustomEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewCustomEditBinding>inflateInternal(inflater, R.layout.view_custom_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewCustomEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewCustomEditBinding>inflateInternal(inflater, R.layout.view_custom_edit, null, false, component);
    }

    public static ViewCustomEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCustomEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewCustomEditBinding)bind(component, view, R.layout.view_custom_edit);
    }
}
