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

import com.rainy.ui.view.ActionBar;
import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.module.mine.about.AboutUsViewModel;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView version;

  @Bindable
  protected AboutUsViewModel mViewModel;

  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBar actionBar, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.version = version;
  }

  public abstract void setViewModel(@Nullable AboutUsViewModel viewModel);

  @Nullable
  public AboutUsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return (FragmentAboutUsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_about_us);
  }
}
