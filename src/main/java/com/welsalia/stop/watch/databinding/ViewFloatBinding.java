package com.welsalia.stop.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.stop.watch.R;

/**
 * Holds the views of layout view_float, the floating clock window: its background, logo and time.
 */
public abstract class ViewFloatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvTime;

    public ViewFloatBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgLogo, LinearLayout ll, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.ll = ll;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewFloatBinding>inflateInternal(inflater, R.layout.view_float, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewFloatBinding>inflateInternal(inflater, R.layout.view_float, null, false, component);
    }

    public static ViewFloatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFloatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFloatBinding)bind(component, view, R.layout.view_float);
    }
}
