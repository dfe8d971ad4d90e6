// Stands in for the video editor kit's music materials model (R8 name z_2, not in this repository): the error message o and
// the music columns found.
package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import model.ColumnItem;
import model.ColumnListResult;

public class z_2 extends AndroidViewModel {
    public final MutableLiveData<String> o = new MutableLiveData<>();
    public final MutableLiveData<List<ColumnItem>> columns = new MutableLiveData<>();

    public z_2(@NonNull Application application) {
        super(application);
    }

    /** Posts the columns a column-list answer holds. */
    public static void c(z_2 model, ColumnListResult result) {
        model.columns.postValue(result.items);
    }
}
