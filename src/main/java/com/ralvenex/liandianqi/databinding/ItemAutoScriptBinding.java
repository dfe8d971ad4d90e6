/*
 * Declares the binding for one auto-script row built from the item_auto_script layout. It exposes
 * the actionMore image view and keeps the row's click listener and AutoScript model as bindable
 * fields. The setters are abstract, so a concrete subclass decides how a change marks views for
 * rebinding; the getters return the last value set. Every static inflate and bind helper ends in
 * the base class with this layout's id, and the default binding component is filled in when none
 * is given.
 */
package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenex.liandianqi.R;

import app.autotask.AutoScript;

public abstract class ItemAutoScriptBinding extends ViewDataBinding {

    @NonNull
    public final ImageView actionMore;

    /**
     * The subclass reads this when it wires actionMore. It stays null until setOnItemClickListener
     * is called.
     */
    @Bindable
    protected View.OnClickListener mOnItemClickListener;

    /**
     * Supplies the row's texts. It may be null, in which case the subclass binds a null name and a
     * zero time.
     */
    @Bindable
    protected AutoScript mViewModel;

    /**
     * The subclass passes the view it found in the layout as actionMore, so the field is set once
     * and never reassigned.
     */
    public ItemAutoScriptBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionMore = actionMore;
    }

    public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

    @Nullable public View.OnClickListener getOnItemClickListener() { return mOnItemClickListener; }

    public abstract void setViewModel(@Nullable AutoScript viewModel);

    @Nullable public AutoScript getViewModel() { return mViewModel; }

    
    /**
     * There is no parent here, so the returned root is neither attached to a container nor given
     * layout params from one.
     */
    @NonNull public static ItemAutoScriptBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent());
     }
    

    /**
     * With attachToParent false, the parent only supplies layout params and the caller adds the
     * returned root itself.
     */
    @NonNull public static ItemAutoScriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) { return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
     }

    @Deprecated
    @NonNull public static ItemAutoScriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) { return (ItemAutoScriptBinding) ViewDataBinding.inflateInternal(inflater, $layoutId_ItemAutoScript, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull public static ItemAutoScriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) { return (ItemAutoScriptBinding) ViewDataBinding.inflateInternal(inflater, $layoutId_ItemAutoScript, null, false, component);
    }
    

    /**
     * The view must already come from item_auto_script, because the lookup is keyed on that layout
     * id.
     */
    public static ItemAutoScriptBinding bind(@NonNull View view) { return bind(view, DataBindingUtil.getDefaultComponent());
     }
    

    @Deprecated
    public static ItemAutoScriptBinding bind(@NonNull View view, @Nullable Object component) { return (ItemAutoScriptBinding)bind(component, view, $layoutId_ItemAutoScript);
    }

    private static final int $layoutId_ItemAutoScript = R.layout.item_auto_script;}
