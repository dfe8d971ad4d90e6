package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvenex.liandianqi.R;

/**
 * Binds R.layout.dialog_yindao_1, the first guide step. It has no variables.
 */
public abstract class DialogYindao1Binding extends ViewDataBinding {

  public DialogYindao1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogYindao1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogYindao1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogYindao1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogYindao1Binding>inflateInternal(inflater, R.layout.dialog_yindao_1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogYindao1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogYindao1Binding>inflateInternal(inflater, R.layout.dialog_yindao_1, null, false, component);
  }

  public static DialogYindao1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogYindao1Binding bind(@NonNull View view, @Nullable Object component) {
    return (DialogYindao1Binding) bind(component, view, R.layout.dialog_yindao_1);
  }
}
