package app.materials.listeners;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import app.materials2.MaterialCallback;
import material.MaterialItem;
import model.DownloadResult;

/** Answer to the download address query of an effect the user chose: the effect then downloads, or the row reports failure. */
public final class KeyFrameSnapshot implements MaterialCallback {
    public final EffectCallback callback;
    public final MaterialItem item;
    public final int previousPosition;
    public final int position;

    public KeyFrameSnapshot(EffectCallback callback, MaterialItem item, int previousPosition, int position) {
        this.callback = callback;
        this.item = item;
        this.previousPosition = previousPosition;
        this.position = position;
    }

    @Override
    public void onResult(Object response) {
        onSuccess(response);
    }

    @Override
    public void onSuccess(Object response) {
        DownloadResult result = (DownloadResult) response;
        item.downloadUrl = result.url;
        item.encryptionKey = result.encryptionKey;
        callback.onEffectSelected(previousPosition, position, item);
    }

    @Override
    public void onError(MaterialsException exception) {
        callback.report(position, previousPosition, null);
    }
}
