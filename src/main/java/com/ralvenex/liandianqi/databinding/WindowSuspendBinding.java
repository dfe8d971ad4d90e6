package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.autoscript.SuspendViewModel;
import com.ralvenex.liandianqi.autoscript.SuspendViewModel.EventClickListener;

/**
 * Binds R.layout.window_suspend, the floating panel: the two frames that hold the event list on the
 * panel's left or right, the panel's view model and the listener of the list rows' buttons.
 */
public abstract class WindowSuspendBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout leftEventListLayout;

  @NonNull
  public final FrameLayout rightEventListLayout;

  @Bindable
  protected EventClickListener mEventClickListener;

  @Bindable
  protected SuspendViewModel mViewModel;

  public WindowSuspendBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout leftEventListLayout, FrameLayout rightEventListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftEventListLayout = leftEventListLayout;
    this.rightEventListLayout = rightEventListLayout;
  }

  public abstract void setEventClickListener(@Nullable EventClickListener eventClickListener);

  @Nullable
  public EventClickListener getEventClickListener() {
    return mEventClickListener;
  }

  public abstract void setViewModel(@Nullable SuspendViewModel viewModel);

  @Nullable
  public SuspendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WindowSuspendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowSuspendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowSuspendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowSuspendBinding>inflateInternal(inflater, R.layout.window_suspend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowSuspendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WindowSuspendBinding>inflateInternal(inflater, R.layout.window_suspend, null, false, component);
  }

  public static WindowSuspendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowSuspendBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowSuspendBinding) bind(component, view, R.layout.window_suspend);
  }
}
