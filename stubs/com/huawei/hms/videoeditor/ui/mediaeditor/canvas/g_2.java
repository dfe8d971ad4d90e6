// Stands in for the video editor kit's canvas background page model (R8 name g_2, not in this repository): the error
// message o and the columns the last column query answered. A plain ViewModel whose application the page sets, so the
// page's background applier (CanvasBackgroundFragment.Applier) can be one before the page is attached.
package com.huawei.hms.videoeditor.ui.mediaeditor.canvas;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class g_2 extends ViewModel {
    public Application application;
    public final MutableLiveData<String> o = new MutableLiveData<>();
    public final MutableLiveData<model.ColumnListResult> columns = new MutableLiveData<>();

    /** Hands a column query's answer to g. */
    public static void c(g_2 g, model.ColumnListResult result) {
        g.columns.postValue(result);
    }

    public g_2() {
    }

    public g_2(@NonNull Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
