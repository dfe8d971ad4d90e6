/*
 * Typed binding for the settings screen layout: it exposes the back button, tab strip, title text
 * and view pager found in that layout, and holds the settings view model whose binding logic the
 * concrete subclass supplies. Every inflate and bind overload funnels into the data binding
 * library with the act_setting layout and either a given or the default binding component.
 */
package com.welsalia.stop.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welsalia.stop.watch.R;
import com.welsalia.stop.watch.vm.SettingVM;
import com.google.android.material.tabs.TabLayout;

public abstract class ActSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TabLayout tbHeadTab;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected SettingVM mViewModel;

  /**
   * The four view arguments arrive already located by the subclass; the local field count is
   * passed straight through to the library.
   */
  public ActSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TabLayout tbHeadTab, TextView title, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.tbHeadTab = tbHeadTab;
    this.title = title;
    this.viewpager = viewpager;
  }

  /**
   * Abstract because storing the model and scheduling a rebind is done by the generated subclass.
   */
  public abstract void setViewModel(@Nullable SettingVM viewModel);

  @Nullable
  public SettingVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, a null parent with no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, null, false, component);
  }

  public static ActSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view was inflated from act_setting.
    return (ActSettingBinding)bind(component, view, R.layout.act_setting);
  }
}
