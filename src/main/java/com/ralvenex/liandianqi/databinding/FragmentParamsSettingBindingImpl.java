package com.ralvenex.liandianqi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.ralvenex.liandianqi.BR;
import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.module.mine.params.setting.ParamsSettingFragment;
import com.ralvenex.liandianqi.module.mine.params.setting.ParamsSettingViewModel;
import com.ralvenex.liandianqi.widget.IFixQMUITabSegment;

public class FragmentParamsSettingBindingImpl extends FragmentParamsSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.paddingRoot, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
  }
  @NonNull
  private final FrameLayout mboundView0;
  // flag 0x1 page, 0x2 viewModel, 0x4 all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentParamsSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentParamsSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (IFixQMUITabSegment) bindings[2],
        (QMUIViewPager) bindings[3]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      setPage((ParamsSettingFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((ParamsSettingViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setPage(@Nullable ParamsSettingFragment page) {
    this.mPage = page;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    requestRebind();
  }

  public void setViewModel(@Nullable ParamsSettingViewModel viewModel) {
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }
}
