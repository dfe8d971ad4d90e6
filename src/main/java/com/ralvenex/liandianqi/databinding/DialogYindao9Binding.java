package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvenex.liandianqi.R;

/**
 * Binds R.layout.dialog_yindao_9, the last guide step: its agree button.
 */
public abstract class DialogYindao9Binding extends ViewDataBinding {

  @NonNull
  public final TextView tvAgree;

  public DialogYindao9Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
  }

  @NonNull
  public static DialogYindao9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogYindao9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogYindao9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogYindao9Binding>inflateInternal(inflater, R.layout.dialog_yindao_9, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogYindao9Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogYindao9Binding>inflateInternal(inflater, R.layout.dialog_yindao_9, null, false, component);
  }

  public static DialogYindao9Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogYindao9Binding bind(@NonNull View view, @Nullable Object component) {
    return (DialogYindao9Binding) bind(component, view, R.layout.dialog_yindao_9);
  }
}
