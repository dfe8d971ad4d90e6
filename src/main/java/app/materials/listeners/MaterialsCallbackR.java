/*
 * Material query callback for fragment r_2. Both onSuccess and onResult cast the object to
 * ColumnListResult and pass it to the static r_2.c with the fragment and a fixed column id. Errors
 * go to a_2.k with R.string.result_illegal and fragment.o.
 */
package app.materials.listeners;

import app.materials2.MaterialCallback;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.material.r_2;

import model.ColumnListResult;

public final class MaterialsCallbackR implements MaterialCallback {

    public final String columnId;

    public final r_2 fragment;

    public MaterialsCallbackR(r_2 fragment) {
        this.fragment = fragment;
        // The column id is a constant; no constructor argument can change it, so every instance
        // queries the same column.
        this.columnId = "110000000000000027";
    }

    @Override
    public void onSuccess(Object o) {
        ColumnListResult result = (ColumnListResult) o;
        r_2.c(fragment, result, columnId);
    }

    @Override
    public void onError(MaterialsException e) {
        com.google.common.primitives.a_2.k(fragment.getApplication(), R.string.result_illegal, fragment.o, e);
    }

    @Override
    public void onResult(Object o) {
        ColumnListResult data = (ColumnListResult) o;
        r_2.c(fragment, data, columnId);
    }
}
