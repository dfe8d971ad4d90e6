package app.materials.listeners;

import android.content.Context;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment;

import java.io.File;

import app.event.DownloadResourceEvent;
import app.materials2.DownloadListener;
import app.materials2.MaterialsManager;
import material.MaterialItem;
import materials.MaterialCallback;

/** The one effect material manager the effect screens share; it reports to the latest view model's callback. */
public final class EffectCallback {
    public static volatile EffectCallback instance;

    public final Context context;
    public volatile MaterialCallback callback;

    public EffectCallback(Context context) {
        this.context = context;
    }

    /** Where a downloaded effect the user chose goes (the effect panel applies it). */
    public volatile EffectItemFragment.OnSelected listener;

    /**
     * Downloads the chosen effect's material (its downloadUrl) and reports the row, the row selected before and the
     * material, null when the download failed.
     */
    public void onEffectSelected(int previousPosition, int position, MaterialItem item) {
        DownloadResourceEvent event = new DownloadResourceEvent();
        event.contentType = item.getType();
        event.context = context != null ? context : HVEEditorLibraryApplication.getContext();
        event.url = item.downloadUrl;
        event.contentId = item.contentId;
        event.categoryId = item.categoryId;
        event.categoryName = item.categoryName;
        event.contentName = item.contentName;
        event.checksum = item.checksum;
        event.encryptionKey = item.encryptionKey;
        MaterialsManager.fetchMaterial(event, new DownloadListener() {
            @Override
            public void onSuccess(String path) {
                item.localPath = path;
                report(position, previousPosition, item);
            }

            @Override
            public void onProgress(int progress) {
                MaterialCallback target = callback;
                if (target != null) {
                    target.onProgress(progress);
                }
            }

            @Override
            public void onError(Exception exception) {
                report(position, previousPosition, null);
            }

            @Override
            public void onFile(File file) {
            }
        });
    }

    /** A downloaded effect was chosen: the listener applies it. */
    public void onSelected(int position, int previousPosition, MaterialItem item) {
        EffectItemFragment.OnSelected target = listener;
        if (target != null) {
            target.onSelected(position, previousPosition, item);
        }
    }

    void report(int position, int previousPosition, MaterialItem item) {
        EffectResult result = new EffectResult();
        result.position = position;
        result.listPosition = previousPosition;
        result.content = item;
        MaterialCallback target = callback;
        if (target != null) {
            target.onResult(result);
        }
    }
}
