package com.huawei.hms.audioeditor.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The recorder panel's state: n is whether a take is being recorded. */
public class j_2 extends ViewModel {
    public final MutableLiveData<Boolean> n = new MutableLiveData<>(false);
}
