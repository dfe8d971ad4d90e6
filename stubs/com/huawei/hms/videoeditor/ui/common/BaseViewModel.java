// Stands in for the HMS video editor UI kit's view model base (the kit is not served).
package com.huawei.hms.videoeditor.ui.common;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
