// Stands in for the video editor kit's material page model (R8 name Q, not in this repository): the error message o and the
// requested column item and page (e).
package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import material.MaterialItem;

public class Q extends AndroidViewModel {
    public final MutableLiveData<String> o = new MutableLiveData<>();
    public MaterialItem column;
    public int page;
    /** The columns the last column query answered. */
    public final MutableLiveData<model.ColumnListResult> columns = new MutableLiveData<>();

    /** Hands a column query's answer to q. */
    public static void c(Q q, model.ColumnListResult result) {
        q.columns.postValue(result);
    }

    public Q(@NonNull Application application) {
        super(application);
    }

    /** Asks for the given page of the column's materials. */
    public void e(MaterialItem column, int page) {
        this.column = column;
        this.page = page;
    }
}
