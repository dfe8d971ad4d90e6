/*
 * Typed binding for the reward dialog layout that holds three click listeners, for close, VIP and
 * watch-reward actions, as bindable variables rather than exposing any views. Callers set the
 * listeners through the abstract setters implemented by a generated subclass; every inflate and
 * bind overload ends in the data binding library with the dialog_reward_new layout and either a
 * given or the default binding component.
 */
package com.welsalia.stop.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.stop.watch.R;

public abstract class DialogRewardNewBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickClose;

  @Bindable
  protected View.OnClickListener mOnClickVip;

  @Bindable
  protected View.OnClickListener mOnClickWatchReward;

  /**
   * Takes no view arguments because this class declares no view fields; the screen is driven only
   * through the listener variables.
   */
  public DialogRewardNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each setter is abstract; the getters return whatever was last stored, or null before any set.
   */
  public abstract void setOnClickClose(@Nullable View.OnClickListener onClickClose);

  @Nullable
  public View.OnClickListener getOnClickClose() {
    return mOnClickClose;
  }

  public abstract void setOnClickVip(@Nullable View.OnClickListener onClickVip);

  @Nullable
  public View.OnClickListener getOnClickVip() {
    return mOnClickVip;
  }

  public abstract void setOnClickWatchReward(@Nullable View.OnClickListener onClickWatchReward);

  @Nullable
  public View.OnClickListener getOnClickWatchReward() {
    return mOnClickWatchReward;
  }

  @NonNull
  public static DialogRewardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRewardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardNewBinding>inflateInternal(inflater, R.layout.dialog_reward_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRewardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardNewBinding>inflateInternal(inflater, R.layout.dialog_reward_new, null, false, component);
  }

  public static DialogRewardNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_reward_new.
    return (DialogRewardNewBinding)bind(component, view, R.layout.dialog_reward_new);
  }
}
