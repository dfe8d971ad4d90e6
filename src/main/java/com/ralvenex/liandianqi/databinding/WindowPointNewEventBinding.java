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
 * Binds R.layout.window_point_new_event, the marker of a point being placed. It has no variables.
 */
public abstract class WindowPointNewEventBinding extends ViewDataBinding {

  public WindowPointNewEventBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WindowPointNewEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowPointNewEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowPointNewEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowPointNewEventBinding>inflateInternal(inflater, R.layout.window_point_new_event, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowPointNewEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WindowPointNewEventBinding>inflateInternal(inflater, R.layout.window_point_new_event, null, false, component);
  }

  public static WindowPointNewEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowPointNewEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowPointNewEventBinding) bind(component, view, R.layout.window_point_new_event);
  }
}
