/*
 * Binds the fragment_history layout to a HistoryFragment page and a HistoryViewModel. It keeps
 * final references to two views from that layout: an IFixQMUITabSegment tabLayout and a
 * QMUIViewPager viewPager. These references are filled in once by the constructor. The inflate
 * overloads pass this layout id to inflateInternal, and the bind overloads pass it to the base
 * bind. DataBindingUtil's default component fills in when the caller passes none.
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
import com.ralvenex.liandianqi.module.history.HistoryFragment;
import com.ralvenex.liandianqi.module.history.HistoryViewModel;
import com.ralvenex.liandianqi.widget.IFixQMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public abstract class FragmentHistoryBinding extends ViewDataBinding {

  /**
   * Final and set only in the constructor, so the reference belongs to the inflation that produced
   * this binding.
   */
  @NonNull

  public final IFixQMUITabSegment tabLayout;

  @NonNull

  public final QMUIViewPager viewPager;

  @Bindable
  protected HistoryFragment mPage;

  @Bindable
  protected HistoryViewModel mViewModel;

  /**
   * The ViewDataBinding constructor runs before the two view references are stored, as Java
   * requires.
   */
  public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IFixQMUITabSegment tabLayout, QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract; the concrete subclass stores the page and makes the layout rebind, and until then
   * getPage returns null.
   */
  public abstract void setPage(@Nullable HistoryFragment page);

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryFragment getPage() {
    return mPage;
  }

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Example: passing a container with attachToRoot false inflates with that container's layout
   * parameters but leaves the view unattached.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Runs the component overload with the default component, which inflates with no parent.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  /**
   * Works only on a root view inflated from fragment_history, because that layout id goes to the
   * base bind.
   */
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
