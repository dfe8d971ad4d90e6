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

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.module.main.MainActivity;
import com.ralvenex.liandianqi.module.main.MainViewModel;

/**
 * Binds R.layout.activity_main: the tab container and the home tab button.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tabHome;

  @Bindable
  protected MainActivity mPage;

  @Bindable
  protected MainViewModel mViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView tabHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tabHome = tabHome;
  }

  public abstract void setPage(@Nullable MainActivity page);

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainActivity getPage() {
    return mPage;
  }

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
