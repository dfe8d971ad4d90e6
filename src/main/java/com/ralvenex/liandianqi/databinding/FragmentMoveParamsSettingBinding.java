/*
 * Binds the fragment_move_params_setting layout to a MoveParamsSettingFragment page and a
 * MoveParamsSettingViewModel through Android data binding. All static entry points resolve to
 * ViewDataBinding helpers keyed by this layout id. DataBindingUtil.getDefaultComponent() stands in
 * when the caller gives no component. No view references are exposed. The page and view model are
 * the only bound state, and concrete subclasses set them through the abstract setters.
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
import com.ralvenex.liandianqi.module.mine.params.move.MoveParamsSettingFragment;
import com.ralvenex.liandianqi.module.mine.params.move.MoveParamsSettingViewModel;

public abstract class FragmentMoveParamsSettingBinding extends ViewDataBinding {

  /**
   * Stays null until setPage is called; getPage hands back whatever was stored last.
   */
  @Bindable
  protected MoveParamsSettingFragment mPage;

  @Bindable
  protected MoveParamsSettingViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its observers for fields the
   * layout observes.
   */
  public FragmentMoveParamsSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable MoveParamsSettingFragment page);

  /**
   * Abstract so that the implementing subclass can both store the view model and request a rebind.
   */
  public abstract void setViewModel(@Nullable MoveParamsSettingViewModel viewModel);

  @Nullable
  public MoveParamsSettingFragment getPage() {
    return mPage;
  }

  @Nullable
  public MoveParamsSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A non-null root with attachToRoot true receives the inflated view; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentMoveParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as calling the component overload with the default component, which inflates with no
   * parent.
   */
  @NonNull
  public static FragmentMoveParamsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMoveParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoveParamsSettingBinding>inflateInternal(inflater, R.layout.fragment_move_params_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMoveParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoveParamsSettingBinding>inflateInternal(inflater, R.layout.fragment_move_params_setting, null, false, component);
  }

  /**
   * Accepts only a root view inflated from fragment_move_params_setting, because the layout id is
   * passed to the base bind.
   */
  public static FragmentMoveParamsSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoveParamsSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMoveParamsSettingBinding)bind(component, view, R.layout.fragment_move_params_setting);
  }
}
