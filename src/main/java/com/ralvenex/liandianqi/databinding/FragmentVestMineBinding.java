/*
 * Holds typed references to the fragment_vest_mine views: an ATNativeAdView, a TextView, a
 * FrameLayout and a SettingItem. It also holds the MineFragment and MineViewModel variables.
 * inflate and bind create the instance, setPage and setViewModel supply the variables through the
 * concrete subclass, and the getters return what was last stored. The view fields are final and
 * fixed once construction finishes.
 */
package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.module.mine.MineFragment;
import com.ralvenex.liandianqi.module.mine.MineViewModel;
import com.rainy.ui.view.SettingItem;

public abstract class FragmentVestMineBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView atNativeAdView;

  @NonNull
  public final TextView goVip;

  @NonNull
  public final FrameLayout llVip;

  @NonNull
  public final SettingItem settingVersionUpdate;

  /**
   * getPage returns this field directly. It is null until setPage stores a value, and mViewModel
   * behaves the same way.
   */
  @Bindable
  protected MineFragment mPage;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * The arguments are positional and follow the field order, starting with atNativeAdView and
   * ending with settingVersionUpdate. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public FragmentVestMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView atNativeAdView, TextView goVip, FrameLayout llVip,
      SettingItem settingVersionUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atNativeAdView = atNativeAdView;
    this.goVip = goVip;
    this.llVip = llVip;
    this.settingVersionUpdate = settingVersionUpdate;
  }

  /**
   * This method is abstract, so the returned subclass decides how the page is stored. A null
   * argument clears it.
   */
  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and no parent, so the root comes back detached and the caller must
   * add it to a container.
   */
  @NonNull
  public static FragmentVestMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVestMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVestMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added under root. The
    // binding itself still wraps the layout's own root.
    return ViewDataBinding.<FragmentVestMineBinding>inflateInternal(inflater, R.layout.fragment_vest_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVestMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVestMineBinding>inflateInternal(inflater, R.layout.fragment_vest_mine, null, false, component);
  }

  /**
   * view should come from fragment_vest_mine, and the library result is cast to this type.
   */
  public static FragmentVestMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVestMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVestMineBinding)bind(component, view, R.layout.fragment_vest_mine);
  }
}
