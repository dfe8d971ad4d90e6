/*
 * Declares the binding contract for the window_help_tips_dialog layout with three bindable
 * variables: a message string, a title string and a close click listener. Subclasses implement the
 * three setters, and the getters return whatever was stored. Factories without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the overload that takes one, which
 * inflates or binds the layout through ViewDataBinding.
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

import com.ralvenex.liandianqi.R;

public abstract class WindowHelpTipsDialogBinding extends ViewDataBinding {
  /**
   * The getters return these fields unchanged, so each reads as null until its setter has run.
   */
  @Bindable
  protected String mMsg;

  @Bindable
  protected View.OnClickListener mOnClickClose;

  @Bindable
  protected String mTitle;

  public WindowHelpTipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMsg(@Nullable String msg);

  @Nullable
  public String getMsg() {
    return mMsg;
  }

  /**
   * The listener is stored as given; this class neither wraps nor invokes it.
   */
  public abstract void setOnClickClose(@Nullable View.OnClickListener onClickClose);

  @Nullable
  public View.OnClickListener getOnClickClose() {
    return mOnClickClose;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static WindowHelpTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowHelpTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<WindowHelpTipsDialogBinding>inflateInternal(inflater, R.layout.window_help_tips_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WindowHelpTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowHelpTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<WindowHelpTipsDialogBinding>inflateInternal(inflater, R.layout.window_help_tips_dialog, null, false, component);
  }

  public static WindowHelpTipsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowHelpTipsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated window_help_tips_dialog layout.
    return (WindowHelpTipsDialogBinding)bind(component, view, R.layout.window_help_tips_dialog);
  }
}
