/*
 * Applies the asset selected in a menu handler's preview model to the editor and cancels pending
 * handler work when the view model is cleared. The public applyAsset reads the editor and timeline
 * from the EditorManager singleton and passes them with the selected asset to the private
 * overload.
 */
package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.common.BaseViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuAssetHandler;

import manager.EditorManager;

import app.materials.listeners.WordHandlerHolder;

public class AssetActionViewModel extends BaseViewModel {

    public EditorProvider operation;

    public WordHandlerHolder handlerHolder;

    public AssetActionViewModel(@NonNull Application application) {
        super(application);
    }

    public final void applyAsset(final MenuAssetHandler assetEntity) {
        if (assetEntity != null) {
            HVEAsset asset = assetEntity.previewModel.getSelectedAsset();
            applyAsset(EditorManager.Holder.INSTANCE.getEditor(), EditorManager.Holder.INSTANCE.getTimeLine(), asset,
                assetEntity);
        }
    }

    /**
     * Returns early if the editor, timeline or asset is missing. Otherwise it lets the menu item
     * handle the asset, clears the selected uuid, and seeks the editor to the timeline's current
     * time.
     */
    private void applyAsset(HuaweiVideoEditor editor, HVETimeLine timeLine, HVEAsset asset, MenuAssetHandler menuItem) {
        if (editor == null || timeLine == null || asset == null) {
            return;
        }
        menuItem.handleAsset(asset);
        menuItem.setSelectedUuid("");
        editor.seekTimeLine(timeLine.currentTime);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        Handler handler = handlerHolder.handler;
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
