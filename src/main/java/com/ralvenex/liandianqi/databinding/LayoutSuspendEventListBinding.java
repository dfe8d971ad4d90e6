package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.autoscript.SuspendViewModel;

import app.autotask.AutoScript;

/**
 * Binding for R.layout.layout_suspend_event_list. It exposes the RecyclerView and holds an
 * AutoScript view model plus an event click listener. Both are handed to one adapter call
 * together.
 */
public abstract class LayoutSuspendEventListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eventListRecyclerView;

  @Bindable
  protected SuspendViewModel.EventClickListener mEventClickListener;

  @Bindable
  protected AutoScript mViewModel;

  public LayoutSuspendEventListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView eventListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventListRecyclerView = eventListRecyclerView;
  }

  public abstract void setEventClickListener(@Nullable SuspendViewModel.EventClickListener eventClickListener);

  @Nullable
  public SuspendViewModel.EventClickListener getEventClickListener() {
    return mEventClickListener;
  }

  public abstract void setViewModel(@Nullable AutoScript viewModel);

  @Nullable
  public AutoScript getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSuspendEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the parent only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSuspendEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSuspendEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSuspendEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout id.
    return ViewDataBinding.<LayoutSuspendEventListBinding>inflateInternal(inflater, R.layout.layout_suspend_event_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSuspendEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSuspendEventListBinding>inflateInternal(inflater, R.layout.layout_suspend_event_list, null, false, component);
  }

  @Deprecated
  public static LayoutSuspendEventListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSuspendEventListBinding)bind(component, view, R.layout.layout_suspend_event_list);
  }
}
