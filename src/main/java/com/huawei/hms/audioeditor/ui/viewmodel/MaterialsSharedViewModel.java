package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/** The activity-wide model that material searches share. */
public class MaterialsSharedViewModel extends AndroidViewModel {
    public MaterialsSharedViewModel(@NonNull Application application) {
        super(application);
    }
}
