/*
 * Callback for a thumbnail download that passes the download result, the material item and the
 * repository to MaterialsManager.downloadMaterial. onResult forwards to onSuccess, so both behave
 * the same. A failure only hands its message and a fixed label to a helper.
 */
package app.materials2;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import model.DownloadResult;
import material.MaterialItem;
import quarimex.MaterialRepository;

public final class ThumbnailDownloadCallback implements MaterialCallback {

    public final MaterialRepository target;

    public final MaterialItem request;

    public ThumbnailDownloadCallback(MaterialItem request, MaterialRepository target) {
        this.request = request;
        this.target = target;
    }

    /**
     * The resource downloaded successfully.
     *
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
        // A response that is neither a DownloadResult nor null makes this cast throw
        // ClassCastException.
        MaterialsManager.downloadMaterial((DownloadResult) response, this.request, this.target);
    }
}
