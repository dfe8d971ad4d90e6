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
import com.ralvenex.liandianqi.autoscript.MoveParamsDialogViewModel;

/**
 * Binds R.layout.window_move_params_setting_dialog, the parameters of one swipe event.
 */
public abstract class WindowMoveParamsSettingDialogBinding extends ViewDataBinding {

  @Bindable
  protected MoveParamsDialogViewModel mViewModel;

  public WindowMoveParamsSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MoveParamsDialogViewModel viewModel);

  @Nullable
  public MoveParamsDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WindowMoveParamsSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowMoveParamsSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowMoveParamsSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowMoveParamsSettingDialogBinding>inflateInternal(inflater, R.layout.window_move_params_setting_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowMoveParamsSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WindowMoveParamsSettingDialogBinding>inflateInternal(inflater, R.layout.window_move_params_setting_dialog, null, false, component);
  }

  public static WindowMoveParamsSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowMoveParamsSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowMoveParamsSettingDialogBinding) bind(component, view, R.layout.window_move_params_setting_dialog);
  }
}
