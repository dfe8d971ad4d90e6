/*
 * Holds a target and an argument for several callback interfaces, and each callback method casts
 * the pair to the types it expects: a() forwards an asset id, apply() runs a download call and
 * reports its outcome, and onConfirm() renames a stored audio file and refreshes its list. Which
 * method may be called depends on how the instance was built.
 */
package com.welsalia.kjzl.apis.module.myaudio;

import com.welsalia.kjzl.apis.data.db.CommonDataBase;
import com.welsalia.kjzl.apis.module.dialog.EditDialogFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.LanguageAdapter;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.P;

import app.audio.AudioFileEntity;
import app.audio.AudioFileWrap;
import config.AppConfigStore;
import download2.DownloadWorker;
import app.log.LogUtil;

import java.io.IOException;

public final class AudioActionHandler implements EditDialogFragment.Callback, LanguageAdapter.b, AppConfigStore, HuaweiVideoEditor.i_2 {
    /**
     * Both fields are untyped, so a pair that doesn't match the callback in use fails with
     * ClassCastException at the cast.
     */
    public final Object target;
    public final Object argument;

    public AudioActionHandler(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a() {
        ((P) this.target).n.M(((HVEAsset) this.argument).assetId);
    }

    @Override
    public final Object apply(Object obj) {
        DownloadWorker worker = (DownloadWorker) this.target;
        // The array needs at least one slot, and it is written only when execute throws, so a null
        // return paired with errors[0] tells the caller why.
        Throwable[] errors = (Throwable[]) this.argument;
        Response<ResponseBody> response;
        try {
            response = worker.call.execute();
        } catch (IOException e) {
            LogUtil.log("DownloadImpl", "execute ioexception");
            // hand the failure back to the caller through the shared array
            errors[0] = e;
            response = null;
        }
        return response;
    }

    /** Renames a row of the my-audio list: target is the row's AudioFileWrap, argument the MyAudioListFragment. */
    @Override
    public final void onConfirm(String name) {
        AudioFileWrap item = (AudioFileWrap) this.target;
        MyAudioListFragment fragment = (MyAudioListFragment) this.argument;
        AudioFileEntity entity = item.getAudioFileEntity();
        entity.setName(name);
        // The row came from this database, so its instance is already built.
        CommonDataBase.Companion.getInstance().getAudioFileDao().update(entity);
        // Refreshing after the update lets the list read the renamed entity back.
        fragment.getViewModel().refresh();
    }
}
