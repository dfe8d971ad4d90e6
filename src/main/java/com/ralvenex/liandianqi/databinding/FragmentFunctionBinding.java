/*
 * Binds the fragment_function layout to a FunctionFragment page and a FunctionViewModel, and
 * exposes the layout's ActionBar as a final field. Every inflate overload resolves to
 * inflateInternal with this layout id. Each bind overload casts the result of the base bind.
 * Overloads without a component argument substitute DataBindingUtil.getDefaultComponent(). The
 * page and view model are supplied through abstract setters that a concrete subclass implements.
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
import com.ralvenex.liandianqi.module.main.home.function.FunctionFragment;
import com.ralvenex.liandianqi.module.main.home.function.FunctionViewModel;
import com.rainy.ui.view.ActionBar;

public abstract class FragmentFunctionBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor, so it keeps pointing at the ActionBar from the inflation
   * that created this binding.
   */
  @NonNull

  public final ActionBar actionBar;

  @Bindable
  protected FunctionFragment mPage;

  @Bindable
  protected FunctionViewModel mViewModel;

  /**
   * The base constructor runs first, so ViewDataBinding is set up before the view reference is
   * stored.
   */
  public FragmentFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
  }

  /**
   * Implemented by the concrete subclass; until it is called, getPage returns null.
   */
  public abstract void setPage(@Nullable FunctionFragment page);

  public abstract void setViewModel(@Nullable FunctionViewModel viewModel);

  @Nullable
  public FunctionFragment getPage() {
    return mPage;
  }

  @Nullable
  public FunctionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default component and defers to the four-argument overload, which does the
   * inflation.
   */
  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFunctionBinding>inflateInternal(inflater, R.layout.fragment_function, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFunctionBinding>inflateInternal(inflater, R.layout.fragment_function, null, false, component);
  }

  /**
   * Casts the base bind result; the view must come from fragment_function.
   */
  public static FragmentFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFunctionBinding)bind(component, view, R.layout.fragment_function);
  }
}
