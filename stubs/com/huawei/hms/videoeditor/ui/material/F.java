// Stands in for the video editor kit's sound effect page model (R8 name F, not in this repository): the error message p,
// the columns the last column query answered, and n, the effect chosen to play.
package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import material.MaterialItem;

public class F extends AndroidViewModel {
    public final MutableLiveData<String> p = new MutableLiveData<>();
    public final MutableLiveData<model.ColumnListResult> columns = new MutableLiveData<>();
    public final MutableLiveData<MaterialItem> n = new MutableLiveData<>();

    /** Hands a column query's answer to f. */
    public static void b(F f, model.ColumnListResult result) {
        f.columns.postValue(result);
    }

    public F(@NonNull Application application) {
        super(application);
    }
}
