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
import com.ralvenex.liandianqi.module.login.NewLoginActivity;

public abstract class ActivityNewLoginBinding extends ViewDataBinding {

  @NonNull
  public final TextView wechatLogin;

  @Bindable
  protected NewLoginActivity mPage;

  protected ActivityNewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wechatLogin = wechatLogin;
  }

  public abstract void setPage(@Nullable NewLoginActivity page);

  @Nullable
  public NewLoginActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewLoginBinding bind(@NonNull View view) {
    return (ActivityNewLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_new_login);
  }
}
