package com.welsalia.stop.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.entity.SkinItemEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.stop.watch.R;

/**
 * Row binding for item_skin: a skin's sample time on its background, and the delete icon, bound to one SkinItemEntity.
 */
public abstract class ItemSkinBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tv;

    @Bindable
    protected SkinItemEntity mItem;

    public ItemSkinBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageDelete, LinearLayout ll, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageDelete = imageDelete;
        this.ll = ll;
        this.tv = tv;
    }

    public abstract void setItem(@Nullable SkinItemEntity item);

    @Nullable
    public SkinItemEntity getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSkinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSkinBinding>inflateInternal(inflater, R.layout.item_skin, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSkinBinding>inflateInternal(inflater, R.layout.item_skin, null, false, component);
    }

    public static ItemSkinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSkinBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSkinBinding)bind(component, view, R.layout.item_skin);
    }
}
