/*
 * Generic callback for material requests, with separate result and success paths plus a failure
 * path that carries a MaterialsException.
 */
package app.materials2;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

public interface MaterialCallback<T> {
    void onResult(T response);

    void onError(MaterialsException exception);

    void onSuccess(T response);
}
