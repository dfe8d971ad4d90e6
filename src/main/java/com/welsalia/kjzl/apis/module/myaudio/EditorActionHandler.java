package com.welsalia.kjzl.apis.module.myaudio;

import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.LanguageAdapter;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.P;

import config.AppConfigStore;
import download2.DownloadWorker;
import app.log.LogUtil;

import java.io.IOException;

/**
 * The editor-kit callbacks that the build had merged into AudioActionHandler. One holder serves
 * several callback interfaces, and each method casts target and argument to its own types. An
 * instance therefore works only for the method that matches what it was built with.
 */
public final class EditorActionHandler implements LanguageAdapter.b, AppConfigStore, HuaweiVideoEditor.i_2 {
    public final Object target;
    public final Object argument;

    public EditorActionHandler(Object obj, Object obj2) {
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void a() {
        ((P) this.target).n.M(((HVEAsset) this.argument).y);
    }

    @Override
    public final Object apply(Object obj) {
        // Returns null on IOException and leaves the exception in errors[0], so errors needs at
        // least one slot. Other exceptions propagate to the caller.
        DownloadWorker worker = (DownloadWorker) this.target;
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
}
