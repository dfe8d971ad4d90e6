/*
 * Exposes eleven views of R.layout.dialog_skin as public final fields: an ImageView, two
 * LinearLayouts, a SeekBar and seven TextViews. Callers obtain a binding through the static
 * inflate and bind methods. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions, which pass the
 * layout id to ViewDataBinding to create the concrete subclass.
 */
package com.welsalia.stop.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.stop.watch.R;

public abstract class DialogSkinBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final LinearLayout llColor;
    @NonNull
    public final LinearLayout llTvColor;
    @NonNull
    public final SeekBar seekbar;
    @NonNull
    public final TextView tvBgAlpha;
    @NonNull
    public final TextView tvBgColor;
    @NonNull
    public final TextView tvColor;
    @NonNull
    public final TextView tvPreview;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTime;

    /**
     * Arguments follow the alphabetical order of the field names, not the slot order of the
     * bindings array; the subclass does that translation. Seven parameters share the TextView
     * type, so two swapped arguments would still compile and wire the wrong view.
     */
    public DialogSkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView imgDelete, LinearLayout llColor, LinearLayout llTvColor, SeekBar seekbar,
                                TextView tvBgAlpha, TextView tvBgColor, TextView tvColor, TextView tvPreview, TextView tvProgress,
                                TextView tvSure, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDelete = imgDelete;
        this.llColor = llColor;
        this.llTvColor = llTvColor;
        this.seekbar = seekbar;
        this.tvBgAlpha = tvBgAlpha;
        this.tvBgColor = tvBgColor;
        this.tvColor = tvColor;
        this.tvPreview = tvPreview;
        this.tvProgress = tvProgress;
        this.tvSure = tvSure;
        this.tvTime = tvTime;
    }

    @NonNull
    public static DialogSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // This passes the parent and attach flag through unchanged and adds only the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSkinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSkinBinding>inflateInternal(inflater, R.layout.dialog_skin, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must place the returned root view into a
        // hierarchy itself.
        return ViewDataBinding.<DialogSkinBinding>inflateInternal(inflater, R.layout.dialog_skin, null, false, component);
    }

    public static DialogSkinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSkinBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of a dialog_skin layout.
        return (DialogSkinBinding)bind(component, view, R.layout.dialog_skin);
    }
}
