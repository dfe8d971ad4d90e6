/*
 * Exposes the views of the R.layout.dialog_show layout as public final fields: a commit TextView,
 * a close ImageView, a title TextView and four CheckBoxView instances. Callers get a binding from
 * the static inflate and bind methods. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand the layout id to
 * ViewDataBinding to build the concrete subclass.
 */
package com.welsalia.stop.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.stop.watch.R;
import com.welsalia.stop.watch.view.CheckBoxView;

public abstract class DialogShowBinding extends ViewDataBinding {

    @NonNull
    public final TextView commit;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final CheckBoxView view1;
    @NonNull
    public final CheckBoxView view2;
    @NonNull
    public final CheckBoxView view3;
    @NonNull
    public final CheckBoxView view4;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The view arguments
     * arrive already cast from its bindings array and are stored unchanged, so their order must
     * match the field order here.
     */
    public DialogShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView commit, ImageView imgClose, TextView tvTitle, CheckBoxView view1, CheckBoxView view2,
                                CheckBoxView view3, CheckBoxView view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commit = commit;
        this.imgClose = imgClose;
        this.tvTitle = tvTitle;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @NonNull
    public static DialogShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogShowBinding>inflateInternal(inflater, R.layout.dialog_show, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root view is attached nowhere, and the caller
        // has to add it to a hierarchy.
        return ViewDataBinding.<DialogShowBinding>inflateInternal(inflater, R.layout.dialog_show, null, false, component);
    }

    public static DialogShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogShowBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_show layout for the library to return a binding of
        // this type.
        return (DialogShowBinding)bind(component, view, R.layout.dialog_show);
    }
}
