/*
 * Binds the fragment_click_params_setting layout to a ClickParamsSettingFragment page and a
 * ClickParamsSettingViewModel using Android data binding. Each static inflate and bind overload
 * ends in a ViewDataBinding helper that is given this layout's id. When the caller supplies no
 * binding component, DataBindingUtil's default component is used. The layout declares no
 * id-bearing views here, so callers reach the page and view model only through setters that a
 * concrete subclass implements.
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
import com.ralvenex.liandianqi.module.mine.params.click.ClickParamsSettingFragment;
import com.ralvenex.liandianqi.module.mine.params.click.ClickParamsSettingViewModel;

public abstract class FragmentClickParamsSettingBinding extends ViewDataBinding {

  /**
   * Read by the layout's binding expressions; null until setPage supplies a value, and getPage
   * returns it unchanged.
   */
  @Bindable
  protected ClickParamsSettingFragment mPage;

  @Bindable
  protected ClickParamsSettingViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its listener slots for
   * observable fields the layout reads.
   */
  public FragmentClickParamsSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract because the concrete subclass must also schedule a rebind so the layout picks up the
   * new page.
   */
  public abstract void setPage(@Nullable ClickParamsSettingFragment page);

  public abstract void setViewModel(@Nullable ClickParamsSettingViewModel viewModel);

  @Nullable
  public ClickParamsSettingFragment getPage() {
    return mPage;
  }

  @Nullable
  public ClickParamsSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * If attachToRoot is true and root is non-null, the inflated view is added to root; in both
   * cases the binding is returned.
   */
  @NonNull
  public static FragmentClickParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Example: inflate(inflater) leads to inflate(inflater, defaultComponent), which inflates with a
   * null root and attachToRoot false.
   */
  @NonNull
  public static FragmentClickParamsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentClickParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClickParamsSettingBinding>inflateInternal(inflater, R.layout.fragment_click_params_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentClickParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClickParamsSettingBinding>inflateInternal(inflater, R.layout.fragment_click_params_setting, null, false, component);
  }

  /**
   * The view has to be the root of a fragment_click_params_setting inflation, because the layout
   * id is passed along to match it.
   */
  public static FragmentClickParamsSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClickParamsSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentClickParamsSettingBinding)bind(component, view, R.layout.fragment_click_params_setting);
  }
}
