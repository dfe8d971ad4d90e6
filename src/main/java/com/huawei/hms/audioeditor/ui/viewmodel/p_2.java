package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.bravevel.gateway.DownloadResourceEvent;
import app.download.ModelDownloadCallback;
import app.materials.model.IxleZaContent;
import app.separation.DownloadCallback;
import app.separation.SeparationRef;
import app.event.CutContentEvent;
import app.materials2.MaterialCallback;
import app.materials2.MaterialsManager;
import app.transfer.FileTransfer;
import com.huawei.hms.audioeditor.ui.R;
import material.MaterialItem;
import model.MaterialsListResult;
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
    /** A column page's rows (p), whether more pages follow (t), a failed page (n) and an empty first page (o). */
    public final MutableLiveData<List<IxleZaContent>> p = new MutableLiveData<>();
    public final MutableLiveData<Boolean> t = new MutableLiveData<>();
    public final MutableLiveData<String> n = new MutableLiveData<>();
    public final MutableLiveData<String> o = new MutableLiveData<>();
    public static final int PAGE_SIZE = 20;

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

    /** Loads page `page` of the column's effects from the materials server. */
    public final void c(IxleZaContent column, int page) {
        CutContentEvent event = new CutContentEvent();
        event.columnId = column.materialId;
        event.offset = page * PAGE_SIZE;
        event.count = PAGE_SIZE;
        MaterialsManager.queryMaterialsList(event, new MaterialCallback<MaterialsListResult>() {
            @Override
            public void onResult(MaterialsListResult response) {
                onSuccess(response);
            }

            @Override
            public void onError(com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException exception) {
                n.postValue(getApplication().getString(R.string.text_to_audio_error_8));
            }

            @Override
            public void onSuccess(MaterialsListResult response) {
                ArrayList<IxleZaContent> rows = new ArrayList<>();
                for (MaterialItem item : response.items) {
                    IxleZaContent row = new IxleZaContent();
                    row.materialId = item.contentId != null ? item.contentId : item.id;
                    row.materialName = item.contentName;
                    row.downloadUrl = item.downloadUrl;
                    row.localPath = item.localPath;
                    row.duration = item.duration;
                    rows.add(row);
                }
                t.postValue(response.hasNextPage);
                if (rows.isEmpty() && page == 0) {
                    o.postValue(getApplication().getString(R.string.filter_no_result));
                } else {
                    p.postValue(rows);
                }
            }
        });
    }
}
