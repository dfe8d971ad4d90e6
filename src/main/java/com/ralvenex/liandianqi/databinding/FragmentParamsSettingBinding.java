/*
 * Holds typed references to the views of the fragment_params_setting layout and to the
 * ParamsSettingFragment and ParamsSettingViewModel variables bound into it. Callers get an
 * instance from inflate, which creates the views, or from bind, which wraps views that already
 * exist. They then supply the variables through setPage and setViewModel, whose bodies come from
 * the concrete subclass.
 */
package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.module.mine.params.setting.ParamsSettingFragment;
import com.ralvenex.liandianqi.module.mine.params.setting.ParamsSettingViewModel;
import com.ralvenex.liandianqi.widget.IFixQMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public abstract class FragmentParamsSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout paddingRoot;

  @NonNull
  public final IFixQMUITabSegment tabLayout;

  @NonNull
  public final QMUIViewPager viewPager;

  /**
   * getPage returns this field as is, so it stays null until setPage stores something here;
   * mViewModel below works the same way with setViewModel.
   */
  @Bindable
  protected ParamsSettingFragment mPage;

  @Bindable
  protected ParamsSettingViewModel mViewModel;

  /**
   * The subclass has already found each view before calling this. _localFieldCount goes unchanged
   * to ViewDataBinding, which sizes its table of observed fields from it.
   */
  public FragmentParamsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout paddingRoot, IFixQMUITabSegment tabLayout, QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paddingRoot = paddingRoot;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setPage(@Nullable ParamsSettingFragment page);

  @Nullable
  public ParamsSettingFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ParamsSettingViewModel viewModel);

  @Nullable
  public ParamsSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component to the two-argument overload, which inflates with no parent and
   * attachToRoot false. The returned root is therefore detached and must be added to a container
   * by the caller.
   */
  @NonNull
  public static FragmentParamsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated views are added under root.
    // getRoot still returns the layout's own top view, not root.
    return ViewDataBinding.<FragmentParamsSettingBinding>inflateInternal(inflater, R.layout.fragment_params_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParamsSettingBinding>inflateInternal(inflater, R.layout.fragment_params_setting, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_params_setting, and casts the library result to this
   * type.
   */
  public static FragmentParamsSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParamsSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentParamsSettingBinding)bind(component, view, R.layout.fragment_params_setting);
  }
}
