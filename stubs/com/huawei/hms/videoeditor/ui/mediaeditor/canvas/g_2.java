// Stands in for the video editor kit's canvas background page model (R8 name g_2, not in this repository): the error
// message o and the columns the last column query answered.
package com.huawei.hms.videoeditor.ui.mediaeditor.canvas;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class g_2 extends AndroidViewModel {
    public final MutableLiveData<String> o = new MutableLiveData<>();
    public final MutableLiveData<model.ColumnListResult> columns = new MutableLiveData<>();

    /** Hands a column query's answer to g. */
    public static void c(g_2 g, model.ColumnListResult result) {
        g.columns.postValue(result);
    }

    public g_2(@NonNull Application application) {
        super(application);
    }
}
