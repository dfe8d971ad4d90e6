/*
 * Holds typed references to four views of the fragment_vest_home layout, along with the
 * HomeFragment and HomeViewModel variables. Callers inflate new views or bind existing ones, and
 * get back an instance whose concrete subclass implements setPage and setViewModel. The getters
 * return the last value stored, or null if none has been set. All four view fields are final and
 * set once in the constructor.
 */
package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.module.main.home.HomeFragment;
import com.ralvenex.liandianqi.module.main.home.HomeViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class FragmentVestHomeBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView appIcon;

  @NonNull
  public final SwitchCompat recommandSwitcher;

  @NonNull
  public final ImageView toVip;

  @NonNull
  public final TextView tvOpenTxt;

  /**
   * This stays null until setPage stores a page. getPage returns it unchanged, and mViewModel
   * follows the same pattern.
   */
  @Bindable
  protected HomeFragment mPage;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The views must be passed in this order: appIcon, recommandSwitcher, toVip, tvOpenTxt. The
   * order matches the fields, and each type differs except where none share one.
   */
  public FragmentVestHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView appIcon, SwitchCompat recommandSwitcher, ImageView toVip,
      TextView tvOpenTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.recommandSwitcher = recommandSwitcher;
    this.toVip = toVip;
    this.tvOpenTxt = tvOpenTxt;
  }

  /**
   * This method is abstract. The object returned by inflate or bind provides the storage, and
   * passing null clears the page.
   */
  public abstract void setPage(@Nullable HomeFragment page);

  @Nullable
  public HomeFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component with no parent and attachToRoot false, so the caller has to attach
   * the returned root.
   */
  @NonNull
  public static FragmentVestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot set to true adds the inflated views under root. getRoot
    // still returns the layout's top view.
    return ViewDataBinding.<FragmentVestHomeBinding>inflateInternal(inflater, R.layout.fragment_vest_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVestHomeBinding>inflateInternal(inflater, R.layout.fragment_vest_home, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from fragment_vest_home, and the result is cast to
   * this type.
   */
  public static FragmentVestHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVestHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVestHomeBinding)bind(component, view, R.layout.fragment_vest_home);
  }
}
