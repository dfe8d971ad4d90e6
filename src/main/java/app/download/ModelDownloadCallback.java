/*
 * Handles progress, success and error events for a material download. Each event updates the
 * shared task and posts it through its own field of owner, so progress, completion and failure are
 * delivered separately. On success, the downloaded file's path is stored on the task's material.
 * If the owner's separation reference still holds a live object, the material is then copied into
 * a MaterialRecord and inserted into the record store. On error, the local path is cleared before
 * posting.
 */
package app.download;

import androidx.camera.camera2.internal.c1_2;

import app.materials.model.IxleZaContent;

import app.separation.ItemClickListener;
import app.separation.SeparationRef;

import appcontext.AppContext;

import com.huawei.hms.audioeditor.ui.viewmodel.p_2;

import downloads.SoundEffectUpdate;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;

import recordstore.RecordStore;

import records.MaterialRecord;

import app.log.LogUtil;

public final class ModelDownloadCallback implements ItemClickListener {
    /** task */
    public final SoundEffectUpdate task;
    /** model */
    public final IxleZaContent model;
    /** owner */
    public final p_2 owner;

    public ModelDownloadCallback(
            p_2 owner, SoundEffectUpdate task, IxleZaContent model) {
        this.owner = owner;
        this.task = task;
        this.model = model;
    }

    @Override
    public void onProgress(int progress) {
        LogUtil.logDebug(c1_2.e("onDownloading", progress, "---").append(model.materialId).toString());
        // The progress is written onto the shared task before posting, so whoever reads the posted
        // task sees the current value.
        task.progress = progress;
        owner.s.postValue(task);
    }

    @Override
    public void onSuccess(File file) {
        String localPath = file.getPath();
        IxleZaContent material = task.material;
        // With no material, the path is dropped, but the task is still posted as completed.
        if (material != null) {
            material.localPath = localPath;
        }
        owner.q.postValue(task);
        IxleZaContent ixleZaContent = task.material;
        SeparationRef separationRef = owner.u;
        if (ixleZaContent != null) {
            Reference reference = separationRef.reference;
            // A record is saved only while the reference exists and its target has not been
            // cleared. Otherwise the download completes without any stored record.
            if (reference != null && reference.get() != null) {
                // For this type, the downloaded path is replaced by canonical paths under
                // filesDir/content/aifilter/<materialId>. For example, materialId "m1" gives
                // .../aifilter/m1/m1 and .../aifilter/m1/m1.JPEG. An IOException is swallowed; if
                // the first call throws, the downloaded path is kept.
                if (ixleZaContent.getType() == 14) {
                    try {
                        ixleZaContent.localPath = new File(AppContext
                                .getContext()
                                .getFilesDir()
                                + File.separator + "content" + File.separator + "aifilter"
                                + File.separator + ixleZaContent.materialId,
                                ixleZaContent.materialId).getCanonicalPath();
                        ixleZaContent.previewImageUrl = new File(
                                AppContext.getContext().getFilesDir()
                                        + File.separator + "content"
                                        + File.separator + "aifilter"
                                        + File.separator + ixleZaContent.materialId,
                                ixleZaContent.materialId + ".JPEG").getCanonicalPath();
                    } catch (IOException e) {
                        // ignore
                    }
                }
                // The record is built after any path rewrite, so the stored paths match the
                // material.
                MaterialRecord record = new MaterialRecord();
                record.materialId = ixleZaContent.materialId;
                record.materialName = ixleZaContent.materialName;
                record.duration = ixleZaContent.duration;
                record.type = ixleZaContent.getType();
                record.downloadUrl = ixleZaContent.downloadUrl;
                record.localPath = ixleZaContent.localPath;
                record.localZipPath = ixleZaContent.localZipPath;
                record.previewImageUrl = ixleZaContent.previewImageUrl;
                RecordStore.Holder.INSTANCE.insert(record);
            }
        }

    }

    @Override
    public void onError(Exception e) {
        LogUtil.logDebug(e.getMessage());
        IxleZaContent material = task.material;
        if (material != null) {
            // An empty string, not null, marks the failed download on the material.
            material.localPath = "";
        }
        owner.r.postValue(task);
    }

}
