package com.ralvenex.liandianqi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvenex.liandianqi.BR;

public class DialogRewardBindingImpl extends DialogRewardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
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
    if (BR.onClickClose == variableId) {
      setOnClickClose((View.OnClickListener) variable);
    } else if (BR.onClickWatchReward == variableId) {
      setOnClickWatchReward((View.OnClickListener) variable);
    } else if (BR.onClickVip == variableId) {
      setOnClickVip((View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setOnClickClose(@Nullable View.OnClickListener onClickClose) {
    this.mOnClickClose = onClickClose;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickClose);
    requestRebind();
  }

  public void setOnClickWatchReward(@Nullable View.OnClickListener onClickWatchReward) {
    this.mOnClickWatchReward = onClickWatchReward;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickWatchReward);
    requestRebind();
  }

  public void setOnClickVip(@Nullable View.OnClickListener onClickVip) {
    this.mOnClickVip = onClickVip;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onClickVip);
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
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView1.setOnClickListener(mOnClickClose);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView2.setOnClickListener(mOnClickWatchReward);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.mboundView3.setOnClickListener(mOnClickVip);
    }
  }
  /* flag mapping
      flag 0 (0x1L): onClickClose
      flag 1 (0x2L): onClickWatchReward
      flag 2 (0x4L): onClickVip
      flag 3 (0x8L): invalidate all
  flag mapping end*/
}
