/*
 * Connects the fragment_group_params_setting layout to a GroupParamsSettingFragment page and a
 * GroupParamsSettingViewModel via Android data binding. The public inflate and bind entry points
 * add DataBindingUtil's default component when none is given. They then call ViewDataBinding
 * helpers keyed by this layout id and return this abstract type. No view references are kept, so
 * the binding exposes only the two bindable variables. Those variables are set through abstract
 * setters.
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
import com.ralvenex.liandianqi.module.mine.params.group.GroupParamsSettingFragment;
import com.ralvenex.liandianqi.module.mine.params.group.GroupParamsSettingViewModel;

public abstract class FragmentGroupParamsSettingBinding extends ViewDataBinding {

  @Bindable
  protected GroupParamsSettingFragment mPage;

  @Bindable
  protected GroupParamsSettingViewModel mViewModel;

  /**
   * Hands _localFieldCount to ViewDataBinding, which uses it to size the observers for fields the
   * layout observes.
   */
  public FragmentGroupParamsSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable GroupParamsSettingFragment page);

  /**
   * Left abstract so a concrete subclass can store the view model and trigger the layout to
   * rebind.
   */
  public abstract void setViewModel(@Nullable GroupParamsSettingViewModel viewModel);

  @Nullable
  public GroupParamsSettingFragment getPage() {
    return mPage;
  }

  @Nullable
  public GroupParamsSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true and root is non-null, the view is added to root; otherwise root only
   * supplies layout parameters, if it is given at all.
   */
  @NonNull
  public static FragmentGroupParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves to the component overload below, which inflates with a null parent and no attachment.
   */
  @NonNull
  public static FragmentGroupParamsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentGroupParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupParamsSettingBinding>inflateInternal(inflater, R.layout.fragment_group_params_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentGroupParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupParamsSettingBinding>inflateInternal(inflater, R.layout.fragment_group_params_setting, null, false, component);
  }

  /**
   * The view must be the root of a fragment_group_params_setting inflation, since its layout id is
   * passed to the base bind.
   */
  public static FragmentGroupParamsSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupParamsSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGroupParamsSettingBinding)bind(component, view, R.layout.fragment_group_params_setting);
  }
}
