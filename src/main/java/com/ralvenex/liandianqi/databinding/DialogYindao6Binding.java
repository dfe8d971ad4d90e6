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
 * Binds R.layout.dialog_yindao_6, guide step 6: its next and skip buttons.
 */
public abstract class DialogYindao6Binding extends ViewDataBinding {

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  public DialogYindao6Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNext, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static DialogYindao6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogYindao6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogYindao6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogYindao6Binding>inflateInternal(inflater, R.layout.dialog_yindao_6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogYindao6Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogYindao6Binding>inflateInternal(inflater, R.layout.dialog_yindao_6, null, false, component);
  }

  public static DialogYindao6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogYindao6Binding bind(@NonNull View view, @Nullable Object component) {
    return (DialogYindao6Binding) bind(component, view, R.layout.dialog_yindao_6);
  }
}
