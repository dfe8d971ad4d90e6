/*
 * Callback for a model download that hands the download result, the material item and the
 * repository to MaterialsManager.downloadMaterial. onResult simply forwards to onSuccess, so both
 * take the same path. A failure passes its message and a fixed label to a helper.
 */
package app.materials2;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import model.DownloadResult;
import material.MaterialItem;
import quarimex.MaterialRepository;

public final class ModelDownloadCallback implements MaterialCallback {
    public final MaterialItem request;
    public final MaterialRepository target;

    public ModelDownloadCallback(MaterialItem data, MaterialRepository response) {
        this.request = data;
        this.target = response;
    }

    /**
     * The resource downloaded successfully.
     *
     * @param response Download result.
     */
    @Override
    public void onResult(Object response) {
        this.onSuccess(response);
    }

    /**
     * Failed to download the resource.
     *
     */
    @Override
    public void onError(MaterialsException ex) {
        com.google.common.primitives.a_2.t(ex.getMessage(), "Exception : Download Failed ");
    }

    /**
     * The resource downloaded successfully.
     *
     * @param response Download result.
     */
    @Override
    public void onSuccess(Object response) {
        // The response must be a DownloadResult or null, otherwise the cast throws
        // ClassCastException before anything is downloaded.
        MaterialsManager.downloadMaterial((DownloadResult) response, this.request, this.target);
    }
}
