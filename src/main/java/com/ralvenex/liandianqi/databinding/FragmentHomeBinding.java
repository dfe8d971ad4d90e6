/*
 * Binds the fragment_home layout to a HomeFragment page and a HomeViewModel, and exposes the
 * layout's tvStart TextView as a final field. The static inflate methods all end in
 * inflateInternal with this layout id. The bind methods cast the base bind result. Any overload
 * without a component argument uses DataBindingUtil.getDefaultComponent(). The page and view model
 * reach the binding only through abstract setters.
 */
package com.ralvenex.liandianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.module.main.home.HomeFragment;
import com.ralvenex.liandianqi.module.main.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {

  /**
   * Set once by the constructor and never reassigned, so it refers to the TextView from this
   * binding's inflation.
   */
  @NonNull

  public final TextView tvStart;

  @Bindable
  protected HomeFragment mPage;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The base class is initialised first, and only then is tvStart stored.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStart = tvStart;
  }

  /**
   * Abstract; the concrete subclass assigns mPage and schedules a rebind.
   */
  public abstract void setPage(@Nullable HomeFragment page);

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeFragment getPage() {
    return mPage;
  }

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the default component and defers to the four-argument version, which does the inflation.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller must add the view itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must be the root of a fragment_home inflation, because this layout id goes to the
   * base bind.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
