// Stands in for the video editor kit's material page model (R8 name Q, not in this repository): the app's MaterialPageViewModel
// under the kit's names, with the column query's error o; c hands a column query's answer to the mask column's contents
// (handleCutContents) and e asks for a page of a column (loadPage).
package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import material.MaterialItem;

public class Q extends MaterialPageViewModel {
    public final MutableLiveData<String> o = new MutableLiveData<>();

    /** Hands a column query's answer to q. */
    public static void c(Q q, model.ColumnListResult result) {
        handleCutContents(q, result);
    }

    public Q(@NonNull Application application) {
        super(application);
    }

    /** Asks for the given page of the column's materials. */
    public void e(MaterialItem column, int page) {
        loadPage(column, page);
    }
}
