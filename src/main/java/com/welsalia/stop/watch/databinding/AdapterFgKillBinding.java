/*
 * Typed binding for one row of the adapter_fg_kill layout, exposing an image, a delete icon and
 * the row container, and holding the KillItemEntity shown by the row. Every inflate and bind
 * overload ends in the data binding library with the adapter_fg_kill layout and either a given or
 * the default binding component.
 */
package com.welsalia.stop.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.stop.watch.R;

import app.entity.KillItemEntity;

public abstract class AdapterFgKillBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout itemLl;

  @Bindable
  protected KillItemEntity mItem;

  /**
   * Views come in already resolved by the subclass: plain image, delete icon, then the container
   * layout.
   */
  public AdapterFgKillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ImageView imgDelete, LinearLayout itemLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgDelete = imgDelete;
    this.itemLl = itemLl;
  }

  /**
   * The subclass stores the item and schedules a rebind so the row's text and delete icon follow
   * it.
   */
  public abstract void setItem(@Nullable KillItemEntity item);

  @Nullable
  public KillItemEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterFgKillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterFgKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFgKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFgKillBinding>inflateInternal(inflater, R.layout.adapter_fg_kill, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterFgKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterFgKillBinding>inflateInternal(inflater, R.layout.adapter_fg_kill, null, false, component);
  }

  public static AdapterFgKillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFgKillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_fg_kill.
    return (AdapterFgKillBinding)bind(component, view, R.layout.adapter_fg_kill);
  }
}
