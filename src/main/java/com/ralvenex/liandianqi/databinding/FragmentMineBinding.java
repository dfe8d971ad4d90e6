/*
 * Binds the fragment_mine layout to a MineFragment page and a MineViewModel. It holds final
 * references to five views from that layout: an ATNativeAdView, the goVip TextView, the llSetting
 * LinearLayout, the llVip FrameLayout and a SettingItem for version update. The constructor fills
 * all five once. Each inflate overload ends in inflateInternal with this layout id, and each bind
 * overload ends in the base bind with the same id. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public abstract class FragmentMineBinding extends ViewDataBinding {

  /**
   * This and the four view fields below are final and set only in the constructor, so each refers
   * to a view from the same inflation.
   */
  @NonNull

  public final ATNativeAdView atNativeAdView;

  @NonNull

  public final TextView goVip;

  @NonNull

  public final LinearLayout llSetting;

  @NonNull

  public final FrameLayout llVip;

  @NonNull

  public final SettingItem settingVersionUpdate;

  @Bindable
  protected MineFragment mPage;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * The super call must come first; the five view references are then assigned in the order the
   * parameters are declared.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView atNativeAdView, TextView goVip, LinearLayout llSetting, FrameLayout llVip,
      SettingItem settingVersionUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atNativeAdView = atNativeAdView;
    this.goVip = goVip;
    this.llSetting = llSetting;
    this.llVip = llVip;
    this.settingVersionUpdate = settingVersionUpdate;
  }

  /**
   * Abstract; a concrete subclass stores the page and makes the layout rebind, and getPage returns
   * null before that.
   */
  public abstract void setPage(@Nullable MineFragment page);

  /**
   * Works the same way for the view model, which getViewModel returns as last set.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true and root non-null, the view is added to root; the binding is returned
   * in both cases.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Example: inflate(inflater) calls inflate(inflater, defaultComponent), which inflates
   * fragment_mine with a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Casts the base bind result; the view has to come from fragment_mine.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
