/*
 * Paged material query callback for fragment Q. Both onSuccess and onResult cast the object to
 * ColumnListResult and pass it to the static Q.c with the fragment. Errors go to a_2.k with the
 * application, R.string.result_illegal, fragment.o and the exception.
 */
package app.materials.listeners;

import app.materials2.MaterialCallback;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.material.Q;

import model.ColumnListResult;

/**
 * 素材分页获取回调
 */
public final class MaterialsCallbackQ implements MaterialCallback {

    public final Q fragment;

    public MaterialsCallbackQ(Q fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        // Any object that is not a ColumnListResult throws ClassCastException here.
        ColumnListResult result = (ColumnListResult) o;
        Q.c(fragment, result);
    }

    @Override
    public void onError(MaterialsException e) {
        com.google.common.primitives.a_2.k(fragment.getApplication(), R.string.result_illegal, fragment.o, e);
    }

    @Override
    public void onResult(Object o) {
        ColumnListResult data = (ColumnListResult) o;
        Q.c(fragment, data);
    }
}
