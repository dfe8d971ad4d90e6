/*
 * Binds the fragment_other_permission layout to an OtherPermissionFragment and an
 * OtherPermissionViewModel. Here the fragment variable is named util, so it is set through setUtil
 * and read through getUtil rather than a page accessor. Two final view references, imgBack and
 * ll1, are stored by the constructor. The inflate overloads pass this layout id to
 * inflateInternal, and the bind overloads pass it to the base bind. DataBindingUtil's default
 * component is used when no component is given.
 */
package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.module.main.home.other_permission.OtherPermissionFragment;
import com.ralvenex.liandianqi.module.main.home.other_permission.OtherPermissionViewModel;

public abstract class FragmentOtherPermissionBinding extends ViewDataBinding {

  /**
   * Final and set only in the constructor, so imgBack and ll1 both refer to views from this
   * binding's own inflation.
   */
  @NonNull

  public final ImageView imgBack;

  @NonNull

  public final LinearLayoutCompat ll1;

  /**
   * Bound under the name util, so layout expressions and callers use setUtil and getUtil. It is
   * null until setUtil runs.
   */
  @Bindable
  protected OtherPermissionFragment mUtil;

  @Bindable
  protected OtherPermissionViewModel mViewModel;

  /**
   * The base constructor runs before imgBack and ll1 are stored.
   */
  public FragmentOtherPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LinearLayoutCompat ll1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.ll1 = ll1;
  }

  /**
   * Abstract; a concrete subclass stores the value in mUtil and schedules a rebind.
   */
  public abstract void setUtil(@Nullable OtherPermissionFragment util);

  public abstract void setViewModel(@Nullable OtherPermissionViewModel viewModel);

  @Nullable
  public OtherPermissionFragment getUtil() {
    return mUtil;
  }

  @Nullable
  public OtherPermissionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Example: inflate(inflater, container, false) adds the default component and inflates with
   * container's layout parameters, without attaching the view.
   */
  @NonNull
  public static FragmentOtherPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves to the component overload, which inflates with a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentOtherPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentOtherPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherPermissionBinding>inflateInternal(inflater, R.layout.fragment_other_permission, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentOtherPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherPermissionBinding>inflateInternal(inflater, R.layout.fragment_other_permission, null, false, component);
  }

  /**
   * The view must be the root of a fragment_other_permission inflation, because that layout id
   * goes to the base bind.
   */
  public static FragmentOtherPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOtherPermissionBinding)bind(component, view, R.layout.fragment_other_permission);
  }
}
