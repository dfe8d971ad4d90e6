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

import viewmodel.ConfirmDialogViewModel;

/**
 * Binding for R.layout.window_common_confirm_dialog. It exposes no views and holds one
 * ConfirmDialogViewModel.
 */
public abstract class WindowCommonConfirmDialogBinding extends ViewDataBinding {
  @Bindable
  protected ConfirmDialogViewModel mViewModel;

  public WindowCommonConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass decides which dirty bit a new view model marks.
   */
  public abstract void setViewModel(@Nullable ConfirmDialogViewModel viewModel);

  @Nullable
  public ConfirmDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WindowCommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the parent only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowCommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WindowCommonConfirmDialogBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout. Unlike inflate, this is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowCommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout id.
    return ViewDataBinding.<WindowCommonConfirmDialogBinding>inflateInternal(inflater, R.layout.window_common_confirm_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowCommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowCommonConfirmDialogBinding>inflateInternal(inflater, R.layout.window_common_confirm_dialog, null, false, component);
  }

  @Deprecated
  public static WindowCommonConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WindowCommonConfirmDialogBinding)bind(component, view, R.layout.window_common_confirm_dialog);
  }
}
