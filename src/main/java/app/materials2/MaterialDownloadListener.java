/*
 * Download listener that saves its material item into its repository once a download succeeds.
 * Progress updates are ignored. Failures are logged with the exception message. The file callback
 * only resolves the canonical path and logs if that throws.
 */
package app.materials2;

import java.io.File;
import java.io.IOException;

import app.log.LogUtil;
import material.MaterialItem;
import quarimex.MaterialRepository;

public final class MaterialDownloadListener implements DownloadListener {

    public final MaterialRepository target;

    public final MaterialItem request;

    public MaterialDownloadListener(MaterialItem data, MaterialRepository response) {
        this.target = response;
        this.request = data;
    }

    @Override
    public void onSuccess(String str) {
        // The path argument is not used; the item given at construction is what gets saved.
        this.target.saveMaterial(this.request);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(Exception ex) {
        LogUtil.logInfo(com.google.common.primitives.a_2.v("onDownloadFailed value is : ").append(ex.getMessage()).toString());
    }

    @Override
    public void onFile(File file) {
        try {
            file.getCanonicalPath();
        } catch (IOException e) {
            LogUtil.logInfo("get File Error");
        }
    }
}
