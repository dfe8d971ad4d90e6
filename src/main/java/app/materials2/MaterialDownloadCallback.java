package app.materials2;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import app.log.LogUtil;
import material.MaterialItem;
import model.DownloadResult;
import quarimex.MaterialRepository;

/** Downloads a material again once its new download address is known. */
public class MaterialDownloadCallback implements MaterialCallback<DownloadResult> {
    public final MaterialItem item;
    public final MaterialRepository repository;

    public MaterialDownloadCallback(MaterialItem item, MaterialRepository repository) {
        this.item = item;
        this.repository = repository;
    }

    @Override
    public void onResult(DownloadResult result) {
        MaterialsManager.downloadMaterial(result, item, repository);
    }

    @Override
    public void onSuccess(DownloadResult result) {
        MaterialsManager.downloadMaterial(result, item, repository);
    }

    @Override
    public void onError(MaterialsException exception) {
        LogUtil.logInfo("query download url failed: " + exception.getMessage());
    }
}
