/*
 * Declares the binding for an event row backed by an AutoTask model. Two image views, delete and
 * setting, are exposed, and both share one bindable click listener. The abstract setters leave
 * dirty tracking to the subclass. The inflate and bind helpers all resolve to the item_event
 * layout, using the default binding component when none is supplied.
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

import app.autotask.AutoTask;

public abstract class ItemEventBinding extends ViewDataBinding {

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView setting;

    /**
     * The subclass hands this single listener to both delete and setting, so onClick has to tell
     * them apart by the view it receives.
     */
    @Bindable
    protected View.OnClickListener mOnItemClickListener;

    /**
     * Holds the AutoTask whose name and observable eventNum fill the row. It stays null until
     * setViewModel is called.
     */
    @Bindable
    protected AutoTask mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register;
     * the subclass passes 1.
     */
    public ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView delete, ImageView setting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.setting = setting;
    }

    public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

    @Nullable public View.OnClickListener getOnItemClickListener() { return mOnItemClickListener; }

    public abstract void setViewModel(@Nullable AutoTask viewModel);

    @Nullable public AutoTask getViewModel() { return mViewModel; }

    
    /**
     * No parent is given, so the root comes back unattached and without container layout params.
     */
    @NonNull public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent());
     }
    

    @NonNull public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) { return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
     }

    @Deprecated
    @NonNull public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) { return (ItemEventBinding) ViewDataBinding.inflateInternal(inflater, $layoutId_ItemEvent, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) { return (ItemEventBinding) ViewDataBinding.inflateInternal(inflater, $layoutId_ItemEvent, null, false, component);
    }
    

    /**
     * The view must have been inflated from item_event, because the lookup uses that layout id.
     */
    public static ItemEventBinding bind(@NonNull View view) { return bind(view, DataBindingUtil.getDefaultComponent());
     }
    

    @Deprecated
    public static ItemEventBinding bind(@NonNull View view, @Nullable Object component) { return (ItemEventBinding)bind(component, view, $layoutId_ItemEvent);
    }

    private static final int $layoutId_ItemEvent = R.layout.item_event;}
