package com.ralvenex.liandianqi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.NumberConverters;
import callback.ClickCallback;
import com.ralvenex.liandianqi.BR;
import com.ralvenex.liandianqi.autoscript.AutoEventParamsUtil;
import com.ralvenex.liandianqi.data.bean.AutoMoveEventParams;
import com.ralvenex.liandianqi.module.mine.params.move.MoveParamsSettingFragment;
import com.ralvenex.liandianqi.module.mine.params.move.MoveParamsSettingViewModel;

/**
 * Binding for fragment_move_params_setting: the speed tabs (fast, middle, slow, custom) call
 * viewModel.selectIndex, each field shows one value of viewModel.eventParams and, on the custom
 * tab, writes what is typed back through NumberConverters; the marks beside the fields open
 * page.showTipsDialog.
 */
public class FragmentMoveParamsSettingBindingImpl extends FragmentMoveParamsSettingBinding implements ClickCallback.Listener {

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
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final EditText mboundView6;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final EditText mboundView8;
  @NonNull
  private final TextView mboundView9;
  @NonNull
  private final EditText mboundView10;
  @NonNull
  private final TextView mboundView11;
  @NonNull
  private final EditText mboundView12;
  @Nullable
  private final View.OnClickListener[] mCallbacks;
  // flag 0x1 viewModel.selectedIndex, 0x2 viewModel.eventParams, 0x4 viewModel.eventParams.duration, 0x8 viewModel.eventParams.repeatGap, 0x10 viewModel.eventParams.repeatGapRandomMaxOffset, 0x20 viewModel.eventParams.repeatCount, 0x40 page, 0x80 viewModel, 0x100 all
  private long mDirtyFlags = 0xffffffffffffffffL;

  // Inverse of viewModel.eventParams.duration: writes the typed text back as a number.
  private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView6);
      MoveParamsSettingViewModel viewModel = mViewModel;
      if (viewModel != null) {
        LiveData<AutoMoveEventParams> eventParams = viewModel.getEventParams();
        AutoMoveEventParams params = eventParams != null ? eventParams.getValue() : null;
        if (params != null) {
          ObservableLong duration = params.getDuration();
          if (duration != null) {
            duration.set(NumberConverters.stringToLong(text));
          }
        }
      }
    }
  };
  // Inverse of viewModel.eventParams.repeatGap: writes the typed text back as a number.
  private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView8);
      MoveParamsSettingViewModel viewModel = mViewModel;
      if (viewModel != null) {
        LiveData<AutoMoveEventParams> eventParams = viewModel.getEventParams();
        AutoMoveEventParams params = eventParams != null ? eventParams.getValue() : null;
        if (params != null) {
          ObservableLong repeatGap = params.getRepeatGap();
          if (repeatGap != null) {
            repeatGap.set(NumberConverters.stringToLong(text));
          }
        }
      }
    }
  };
  // Inverse of viewModel.eventParams.repeatGapRandomMaxOffset: writes the typed text back as a number.
  private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView10);
      MoveParamsSettingViewModel viewModel = mViewModel;
      if (viewModel != null) {
        LiveData<AutoMoveEventParams> eventParams = viewModel.getEventParams();
        AutoMoveEventParams params = eventParams != null ? eventParams.getValue() : null;
        if (params != null) {
          ObservableLong repeatGapRandomMaxOffset = params.getRepeatGapRandomMaxOffset();
          if (repeatGapRandomMaxOffset != null) {
            repeatGapRandomMaxOffset.set(NumberConverters.stringToLong(text));
          }
        }
      }
    }
  };
  // Inverse of viewModel.eventParams.repeatCount: writes the typed text back as a number.
  private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView12);
      MoveParamsSettingViewModel viewModel = mViewModel;
      if (viewModel != null) {
        LiveData<AutoMoveEventParams> eventParams = viewModel.getEventParams();
        AutoMoveEventParams params = eventParams != null ? eventParams.getValue() : null;
        if (params != null) {
          ObservableInt repeatCount = params.getRepeatCount();
          if (repeatCount != null) {
            repeatCount.set(NumberConverters.stringToInt(text));
          }
        }
      }
    }
  };

  public FragmentMoveParamsSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentMoveParamsSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 6);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (EditText) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (EditText) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (EditText) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (EditText) bindings[12];
    this.mboundView12.setTag(null);
    setRootTag(root);
    // listeners: 0 to 3 pick a speed, 4 on show the tips of field (id - 4)
    mCallbacks = new View.OnClickListener[8];
    for (int i = 0; i < mCallbacks.length; i++) {
      mCallbacks[i] = new ClickCallback(this, i);
    }
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x100L;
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
      setPage((MoveParamsSettingFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((MoveParamsSettingViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setPage(@Nullable MoveParamsSettingFragment page) {
    this.mPage = page;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.page);
    requestRebind();
  }

  public void setViewModel(@Nullable MoveParamsSettingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != BR._all || localFieldId < 0 || localFieldId >= 6) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MoveParamsSettingViewModel viewModel = mViewModel;
    int selectedIndex = 0;
    boolean custom = false;
    String durationText = null;
    String repeatGapText = null;
    String repeatGapRandomMaxOffsetText = null;
    String repeatCountText = null;
    if ((dirtyFlags & 0x181L) != 0) {
      MutableLiveData<Integer> selected = viewModel != null ? viewModel.getSelectedIndex() : null;
      updateLiveDataRegistration(0, selected);
      selectedIndex = ViewDataBinding.safeUnbox(selected != null ? selected.getValue() : null);
      custom = selectedIndex == AutoEventParamsUtil.CUSTOM;
    }
    if ((dirtyFlags & 0x1beL) != 0) {
      MutableLiveData<AutoMoveEventParams> eventParams = viewModel != null ? viewModel.getEventParams() : null;
      updateLiveDataRegistration(1, eventParams);
      AutoMoveEventParams params = eventParams != null ? eventParams.getValue() : null;
      ObservableLong duration = params != null ? params.getDuration() : null;
      updateRegistration(2, duration);
      durationText = duration != null ? String.valueOf(duration.get()) : null;
      ObservableLong repeatGap = params != null ? params.getRepeatGap() : null;
      updateRegistration(3, repeatGap);
      repeatGapText = repeatGap != null ? String.valueOf(repeatGap.get()) : null;
      ObservableLong repeatGapRandomMaxOffset = params != null ? params.getRepeatGapRandomMaxOffset() : null;
      updateRegistration(4, repeatGapRandomMaxOffset);
      repeatGapRandomMaxOffsetText = repeatGapRandomMaxOffset != null ? String.valueOf(repeatGapRandomMaxOffset.get()) : null;
      ObservableInt repeatCount = params != null ? params.getRepeatCount() : null;
      updateRegistration(5, repeatCount);
      repeatCountText = repeatCount != null ? String.valueOf(repeatCount.get()) : null;
    }
    if ((dirtyFlags & 0x181L) != 0) {
      this.mboundView1.setSelected(selectedIndex == 0);
      this.mboundView2.setSelected(selectedIndex == 1);
      this.mboundView3.setSelected(selectedIndex == 2);
      this.mboundView4.setSelected(selectedIndex == 3);
      this.mboundView6.setEnabled(custom);
      this.mboundView8.setEnabled(custom);
      this.mboundView10.setEnabled(custom);
      this.mboundView12.setEnabled(custom);
    }
    if ((dirtyFlags & 0x1beL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView6, durationText);
      TextViewBindingAdapter.setText(this.mboundView8, repeatGapText);
      TextViewBindingAdapter.setText(this.mboundView10, repeatGapRandomMaxOffsetText);
      TextViewBindingAdapter.setText(this.mboundView12, repeatCountText);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      this.mboundView1.setOnClickListener(mCallbacks[0]);
      this.mboundView2.setOnClickListener(mCallbacks[1]);
      this.mboundView3.setOnClickListener(mCallbacks[2]);
      this.mboundView4.setOnClickListener(mCallbacks[3]);
      this.mboundView5.setOnClickListener(mCallbacks[4]);
      TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
      this.mboundView7.setOnClickListener(mCallbacks[5]);
      TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, mboundView8androidTextAttrChanged);
      this.mboundView9.setOnClickListener(mCallbacks[6]);
      TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, mboundView10androidTextAttrChanged);
      this.mboundView11.setOnClickListener(mCallbacks[7]);
      TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, mboundView12androidTextAttrChanged);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 0: {
        MoveParamsSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.selectIndex(0);
        }
        break;
      }
      case 1: {
        MoveParamsSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.selectIndex(1);
        }
        break;
      }
      case 2: {
        MoveParamsSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.selectIndex(2);
        }
        break;
      }
      case 3: {
        MoveParamsSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.selectIndex(3);
        }
        break;
      }
      case 4: {
        MoveParamsSettingFragment page = mPage;
        if (page != null) {
          page.showTipsDialog("滑动时长", "模拟手指滑动时与屏幕的接触时长");
        }
        break;
      }
      case 5: {
        MoveParamsSettingFragment page = mPage;
        if (page != null) {
          page.showTipsDialog("滑动事件间隔", "事件执行完毕后距下一次执行的间隔时间");
        }
        break;
      }
      case 6: {
        MoveParamsSettingFragment page = mPage;
        if (page != null) {
          page.showTipsDialog("防检测间隔随机偏移最大值", "防止反作弊软件的检测，下次执行滑动事件间隔时间偏移一个值");
        }
        break;
      }
      case 7: {
        MoveParamsSettingFragment page = mPage;
        if (page != null) {
          page.showTipsDialog("循环次数", "此事件执行的次数：0代表无限循环");
        }
        break;
      }
    }
  }
}
