package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.lang.ref.WeakReference;

import app.bravevel.gateway.DownloadResourceEvent;
import app.download.ModelDownloadCallback;
import app.materials.model.IxleZaContent;
import app.separation.DownloadCallback;
import app.separation.SeparationRef;
import app.transfer.FileTransfer;
import downloads.SoundEffectUpdate;

/**
 * The sound-effect page's model: q finished, r failed and s running downloads. Downloads are
 * recorded while u still holds the application.
 */
public class p_2 extends AndroidViewModel {
    public final MutableLiveData<SoundEffectUpdate> q = new MutableLiveData<>();
    public final MutableLiveData<SoundEffectUpdate> r = new MutableLiveData<>();
    public final MutableLiveData<SoundEffectUpdate> s = new MutableLiveData<>();
    public final SeparationRef u = new SeparationRef();

    public p_2(@NonNull Application application) {
        super(application);
        u.reference = new WeakReference<>(application);
    }

    /** Downloads the effect of the given row (its downloadUrl known) to files/content/soundeffect/<id><ext>. */
    public final void d(int position, IxleZaContent item) {
        SoundEffectUpdate task = new SoundEffectUpdate();
        task.material = item;
        task.position = position;
        task.itemIndex = position;
        DownloadResourceEvent fileInfo = new DownloadResourceEvent();
        fileInfo.context = getApplication();
        fileInfo.url = item.downloadUrl;
        fileInfo.contentId = item.materialId;
        fileInfo.contentType = item.getType();
        fileInfo.checksum = item.fileChecksum;
        String url = item.downloadUrl;
        int dot = url.lastIndexOf('.');
        String fileName = dot > url.lastIndexOf('/') ? url.substring(dot) : "";
        String directory = new File(getApplication().getFilesDir(), "content" + File.separator + "soundeffect").getPath();
        DownloadCallback listener = new DownloadCallback(new ModelDownloadCallback(this, task, item), directory, fileInfo,
                fileName, getApplication().getPackageName());
        File file = new File(directory, item.materialId + fileName);
        if (file.isFile()) {
            listener.saveDownloadedFile(file);
        } else {
            FileTransfer.start(url, file, listener);
        }
    }
}
