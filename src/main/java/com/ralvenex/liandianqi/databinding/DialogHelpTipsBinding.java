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

/**
 * Binding for dialog_help_tips with three variables: title, msg and a close click listener.
 * Each is null until its setter runs, and the getters return the last value set.
 */
public abstract class DialogHelpTipsBinding extends ViewDataBinding {
  @Bindable
  protected String mMsg;

  @Bindable
  protected View.OnClickListener mOnClickClose;

  @Bindable
  protected String mTitle;

  public DialogHelpTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMsg(@Nullable String msg);

  @Nullable
  public String getMsg() {
    return mMsg;
  }

  /**
   * The caller supplies the close listener directly; this binding holds no view model to forward
   * clicks to.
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
  public static DialogHelpTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the deprecated overload takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHelpTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHelpTipsBinding>inflateInternal(inflater, R.layout.dialog_help_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHelpTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHelpTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller attaches the root itself.
    return ViewDataBinding.<DialogHelpTipsBinding>inflateInternal(inflater, R.layout.dialog_help_tips, null, false, component);
  }

  public static DialogHelpTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHelpTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_help_tips.
    return (DialogHelpTipsBinding)bind(component, view, R.layout.dialog_help_tips);
  }
}
