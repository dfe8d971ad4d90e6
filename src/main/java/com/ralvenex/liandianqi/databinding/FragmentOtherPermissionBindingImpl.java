package com.ralvenex.liandianqi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ralvenex.liandianqi.BR;
import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.module.main.home.other_permission.OtherPermissionFragment;
import com.ralvenex.liandianqi.module.main.home.other_permission.OtherPermissionViewModel;

public class FragmentOtherPermissionBindingImpl extends FragmentOtherPermissionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.ll1, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentOtherPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentOtherPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[2], (LinearLayoutCompat) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
    if (BR.util == variableId) {
      setUtil((OtherPermissionFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((OtherPermissionViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setUtil(@Nullable OtherPermissionFragment util) {
    this.mUtil = util;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.util);
    requestRebind();
  }

  public void setViewModel(@Nullable OtherPermissionViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final OtherPermissionFragment util = mUtil;
    // util.permissionGranted: the row shows "已开启" once the overlay permission is given.
    if ((dirtyFlags & 0xbL) != 0) {
      MutableLiveData<Boolean> granted = util != null ? util.getPermissionGranted() : null;
      updateLiveDataRegistration(0, granted);
      boolean grantedValue = ViewDataBinding.safeUnbox(granted != null ? granted.getValue() : null);
      TextViewBindingAdapter.setText(this.mboundView1, grantedValue ? "\u5df2\u5f00\u542f" : "\u53bb\u5f00\u542f");
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.imgBack.setOnClickListener(util == null ? null : util::onClickBack);
      this.ll1.setOnClickListener(util == null ? null : util::onClickGrantFloatPermission);
    }
  }
  /* flag mapping
      flag 0 (0x1L): util.permissionGranted
      flag 1 (0x2L): util
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidate all
  flag mapping end*/
}
