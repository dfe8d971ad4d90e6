/*
 * Declares the binding for a goods row whose only bindable input is a GoodInfoWrap model. It
 * exposes no view fields, so callers reach the row's views only through the root. setViewModel is
 * abstract, leaving change tracking to a concrete subclass. The static inflate and bind helpers
 * all resolve to item_good and fill in the default binding component when none is given.
 */
package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.data.bean.GoodInfoWrap;
import com.ralvenex.liandianqi.R;

public abstract class ItemGoodBinding extends ViewDataBinding {

    /**
     * Holds the last model set. getViewModel returns it as is, and it is null until assigned.
     */
    @Bindable
    protected GoodInfoWrap mViewModel;

    /**
     * No views are captured here; the base class receives only the component, the root and the
     * observable field count.
     */
    public ItemGoodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable GoodInfoWrap viewModel);

    @Nullable public GoodInfoWrap getViewModel() { return mViewModel; }

    
    @NonNull public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent());
     }
    

    /**
     * With attachToParent false the parent supplies layout params only, and the caller must add
     * the root itself.
     */
    @NonNull public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) { return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
     }

    @Deprecated
    @NonNull public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) { return (ItemGoodBinding) ViewDataBinding.inflateInternal(inflater, $layoutId_ItemGood, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) { return (ItemGoodBinding) ViewDataBinding.inflateInternal(inflater, $layoutId_ItemGood, null, false, component);
    }
    

    /**
     * Works only for a view already inflated from item_good, because the lookup is keyed on that
     * layout id.
     */
    public static ItemGoodBinding bind(@NonNull View view) { return bind(view, DataBindingUtil.getDefaultComponent());
     }
    

    @Deprecated
    public static ItemGoodBinding bind(@NonNull View view, @Nullable Object component) { return (ItemGoodBinding)bind(component, view, $layoutId_ItemGood);
    }

    private static final int $layoutId_ItemGood = R.layout.item_good;}
