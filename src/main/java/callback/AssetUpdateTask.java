/*
 * Runnable that, when run, passes the held image asset's z field and path to
 * ImageEvent.reportImage; the asset is fixed at construction.
 */
package callback;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import app.analytics.event.ImageEvent;

public final class AssetUpdateTask implements Runnable {
    public final com.huawei.hms.videoeditor.sdk.asset.ImageAsset asset;

    public AssetUpdateTask(com.huawei.hms.videoeditor.sdk.asset.ImageAsset asset) {
        this.asset = asset;
    }

    @Override
    public final void run() {
        HVEAsset source = this.asset;
        ImageEvent.reportImage(source.z, source.path);
    }
}
