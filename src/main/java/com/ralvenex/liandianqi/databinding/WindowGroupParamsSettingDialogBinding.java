/*
 * Declares the binding contract for the window_group_params_setting_dialog layout, holding one
 * bindable GroupParamsDialogViewModel whose setter a subclass implements. The static factories
 * inflate or bind that layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, which hands the work to
 * ViewDataBinding.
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

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.autoscript.GroupParamsDialogViewModel;

public abstract class WindowGroupParamsSettingDialogBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setter; getViewModel returns it unchanged, so it is null until a view
   * model is set.
   */
  @Bindable
  protected GroupParamsDialogViewModel mViewModel;

  public WindowGroupParamsSettingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GroupParamsDialogViewModel viewModel);

  @Nullable
  public GroupParamsDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WindowGroupParamsSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowGroupParamsSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and a null root means no parent at all.
    return ViewDataBinding.<WindowGroupParamsSettingDialogBinding>inflateInternal(inflater, R.layout.window_group_params_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WindowGroupParamsSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowGroupParamsSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<WindowGroupParamsSettingDialogBinding>inflateInternal(inflater, R.layout.window_group_params_setting_dialog, null, false, component);
  }

  public static WindowGroupParamsSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowGroupParamsSettingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout; the single-argument bind above
    // routes here with the default component.
    return (WindowGroupParamsSettingDialogBinding)bind(component, view, R.layout.window_group_params_setting_dialog);
  }
}
