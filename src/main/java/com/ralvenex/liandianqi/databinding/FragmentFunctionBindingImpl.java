package com.ralvenex.liandianqi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.ui.view.ActionBar;
import com.rainy.ui.view.SettingItem;
import com.ralvenex.liandianqi.BR;
import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.module.main.home.function.FunctionFragment;
import com.ralvenex.liandianqi.module.main.home.function.FunctionViewModel;

import settingitem.SettingItemUtils;

public class FragmentFunctionBindingImpl extends FragmentFunctionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionBar, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final SettingItem mboundView1;
  @NonNull
  private final SettingItem mboundView2;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ActionBar) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (SettingItem) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (SettingItem) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.page == variableId) {
      setPage((FunctionFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((FunctionViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setPage(@Nullable FunctionFragment page) {
    this.mPage = page;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    requestRebind();
  }

  public void setViewModel(@Nullable FunctionViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final FunctionFragment page = mPage;
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView1.setOnClickListener(page == null ? null : page::onClickKill);
      this.mboundView2.setOnClickListener(page == null ? null : page::onClickAudioList);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      SettingItemUtils.setTitle(this.mboundView1, getRoot().getResources().getString(R.string.function_kill));
      SettingItemUtils.setTitle(this.mboundView2, getRoot().getResources().getString(R.string.function_audio_list));
    }
  }
}
