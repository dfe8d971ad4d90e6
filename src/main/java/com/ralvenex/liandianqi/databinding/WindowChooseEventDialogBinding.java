package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenex.liandianqi.R;

/**
 * Binding for R.layout.window_choose_event_dialog. It exposes no views and carries three click
 * listeners: choose click, choose move and close.
 */
public abstract class WindowChooseEventDialogBinding extends ViewDataBinding {
  @Bindable
  protected OnClickListener mOnClickChooseClick;

  @Bindable
  protected OnClickListener mOnClickChooseMove;

  @Bindable
  protected OnClickListener mOnClickClose;

  public WindowChooseEventDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each setter is abstract so the subclass can flag only the view that the listener belongs to.
   */
  public abstract void setOnClickChooseClick(@Nullable OnClickListener onClickChooseClick);

  @Nullable
  public OnClickListener getOnClickChooseClick() {
    return mOnClickChooseClick;
  }

  public abstract void setOnClickChooseMove(@Nullable OnClickListener onClickChooseMove);

  @Nullable
  public OnClickListener getOnClickChooseMove() {
    return mOnClickChooseMove;
  }

  public abstract void setOnClickClose(@Nullable OnClickListener onClickClose);

  @Nullable
  public OnClickListener getOnClickClose() {
    return mOnClickClose;
  }

  @NonNull
  public static WindowChooseEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the parent only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowChooseEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WindowChooseEventDialogBinding bind(@NonNull View view) {
    // Binds a view already inflated from window_choose_event_dialog. Unlike inflate, this is not
    // marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowChooseEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout id.
    return ViewDataBinding.<WindowChooseEventDialogBinding>inflateInternal(inflater, R.layout.window_choose_event_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowChooseEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowChooseEventDialogBinding>inflateInternal(inflater, R.layout.window_choose_event_dialog, null, false, component);
  }

  @Deprecated
  public static WindowChooseEventDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowChooseEventDialogBinding)bind(component, view, R.layout.window_choose_event_dialog);
  }
}
