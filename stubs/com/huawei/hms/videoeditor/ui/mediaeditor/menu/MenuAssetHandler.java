// Stands in for the HMS video editor UI kit's clip menu entry (the kit is not served): the action
// one menu item runs on the clip selected in the preview.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.material.Oa;

public abstract class MenuAssetHandler {
    public final Oa previewModel;

    protected MenuAssetHandler(Oa previewModel) {
        this.previewModel = previewModel;
    }

    /** Runs the entry's action on asset. */
    public abstract void handleAsset(HVEAsset asset);

    /** Selects the clip with that uuid in the preview ("" for none). */
    public final void setSelectedUuid(String uuid) {
        previewModel.M(uuid);
    }
}
