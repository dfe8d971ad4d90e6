/*
 * Declares the binding contract for the window_event_point layout: two bindable variables, a
 * Boolean first-point flag and an AutoTask view model, whose setters a subclass implements, plus
 * static inflate and bind factories. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, which asks ViewDataBinding
 * to inflate or bind R.layout.window_event_point.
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

import app.autotask.AutoTask;

import com.ralvenex.liandianqi.R;

public abstract class WindowEventPointBinding extends ViewDataBinding {
  /**
   * The fields are protected so the implementing subclass stores them in its setters; the getters
   * only read them back and return null until a setter runs.
   */
  @Bindable
  protected Boolean mFirstPoint;

  @Bindable
  protected AutoTask mViewModel;

  public WindowEventPointBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFirstPoint(@Nullable Boolean firstPoint);

  @Nullable
  public Boolean getFirstPoint() {
    return mFirstPoint;
  }

  public abstract void setViewModel(@Nullable AutoTask viewModel);

  @Nullable
  public AutoTask getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WindowEventPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowEventPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<WindowEventPointBinding>inflateInternal(inflater, R.layout.window_event_point, root, attachToRoot, component);
  }

  @NonNull
  public static WindowEventPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowEventPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form inflates with no parent and never attaches, so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<WindowEventPointBinding>inflateInternal(inflater, R.layout.window_event_point, null, false, component);
  }

  public static WindowEventPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowEventPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated window_event_point layout, since the result is cast
    // to this type.
    return (WindowEventPointBinding)bind(component, view, R.layout.window_event_point);
  }
}
