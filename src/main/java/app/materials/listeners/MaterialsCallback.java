/*
 * Material query callback for fragment F. Both onSuccess and onResult cast the object to
 * ColumnListResult and hand it to the static F.b along with the fragment. Errors go to a_2.k with
 * the application, R.string.result_illegal, fragment.p and the exception.
 */
package app.materials.listeners;

import app.materials2.MaterialCallback;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.material.F;

import model.ColumnListResult;

/**
 * Common Material Query Callback
 */
public final class MaterialsCallback implements MaterialCallback {

    public final F fragment;

    public MaterialsCallback(F fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        // Any object that is not a ColumnListResult throws ClassCastException here.
        ColumnListResult result = (ColumnListResult) o;
        F.b(fragment, result);
    }

    @Override
    public void onError(MaterialsException e) {
        com.google.common.primitives.a_2.k(fragment.getApplication(), R.string.result_illegal, fragment.p, e);
    }

    @Override
    public void onResult(Object o) {
        ColumnListResult data = (ColumnListResult) o;
        F.b(fragment, data);
    }

}
