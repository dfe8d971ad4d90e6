// Stands in for the video editor kit's transition materials model (R8 name r_2, not in this repository): the error message o
// and the transition columns found under the father column.
package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import model.ColumnItem;
import model.ColumnListResult;

public class r_2 extends AndroidViewModel {
    public final MutableLiveData<String> o = new MutableLiveData<>();
    public final MutableLiveData<List<ColumnItem>> columns = new MutableLiveData<>();
    public String fatherColumn;

    public r_2(@NonNull Application application) {
        super(application);
    }

    /** Posts the columns a column-list answer holds for the given father column. */
    public static void c(r_2 model, ColumnListResult result, String columnId) {
        model.fatherColumn = columnId;
        model.columns.postValue(result.items);
    }
}
