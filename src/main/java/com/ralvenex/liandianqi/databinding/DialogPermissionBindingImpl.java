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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvenex.liandianqi.BR;

public class DialogPermissionBindingImpl extends DialogPermissionBinding {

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
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20L;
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
    if (BR.autoPermissionGranted == variableId) {
      setAutoPermissionGranted((Boolean) variable);
    } else if (BR.onClickClose == variableId) {
      setOnClickClose((View.OnClickListener) variable);
    } else if (BR.onClickGrantAutoPermission == variableId) {
      setOnClickGrantAutoPermission((View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setAutoPermissionGranted(@Nullable Boolean autoPermissionGranted) {
    this.mAutoPermissionGranted = autoPermissionGranted;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.autoPermissionGranted);
    requestRebind();
  }

  public void setOnClickClose(@Nullable View.OnClickListener onClickClose) {
    this.mOnClickClose = onClickClose;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onClickClose);
    requestRebind();
  }

  public void setOnClickGrantAutoPermission(@Nullable View.OnClickListener onClickGrantAutoPermission) {
    this.mOnClickGrantAutoPermission = onClickGrantAutoPermission;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onClickGrantAutoPermission);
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
    // A granted permission shows "已开启"; one not granted shows "去开启".
    if ((dirtyFlags & 0x21L) != 0) {
      boolean granted = ViewDataBinding.safeUnbox(mAutoPermissionGranted);
      TextViewBindingAdapter.setText(this.mboundView2, granted ? "\u5df2\u5f00\u542f" : "\u53bb\u5f00\u542f");
    }
    if ((dirtyFlags & 0x24L) != 0) {
      this.mboundView1.setOnClickListener(mOnClickClose);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.mboundView2.setOnClickListener(mOnClickGrantAutoPermission);
    }
  }
  /* flag mapping
      flag 0 (0x1L): autoPermissionGranted
      flag 2 (0x4L): onClickClose
      flag 3 (0x8L): onClickGrantAutoPermission
      flag 5 (0x20L): invalidate all
  flag mapping end*/
}
