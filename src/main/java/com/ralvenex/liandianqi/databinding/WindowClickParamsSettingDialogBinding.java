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
import com.ralvenex.liandianqi.autoscript.ClickParamsDialogViewModel;

/**
 * Binding for R.layout.window_click_params_setting_dialog. It exposes no views and holds one
 * ClickParamsDialogViewModel.
 */
public abstract class WindowClickParamsSettingDialogBinding extends ViewDataBinding {
  @Bindable
  protected ClickParamsDialogViewModel mViewModel;

  public WindowClickParamsSettingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass decides which dirty bit a new view model marks.
   */
  public abstract void setViewModel(@Nullable ClickParamsDialogViewModel viewModel);

  @Nullable
  public ClickParamsDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WindowClickParamsSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the parent only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowClickParamsSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WindowClickParamsSettingDialogBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout. Unlike inflate, this is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowClickParamsSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout id.
    return ViewDataBinding.<WindowClickParamsSettingDialogBinding>inflateInternal(inflater, R.layout.window_click_params_setting_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowClickParamsSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowClickParamsSettingDialogBinding>inflateInternal(inflater, R.layout.window_click_params_setting_dialog, null, false, component);
  }

  @Deprecated
  public static WindowClickParamsSettingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WindowClickParamsSettingDialogBinding)bind(component, view, R.layout.window_click_params_setting_dialog);
  }
}
