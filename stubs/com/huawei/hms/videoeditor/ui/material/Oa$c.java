// Stands in for the HMS video editor UI kit's reverse-result handler (the kit is not served): it
// keeps how the last reverse request ended and then runs done, when set.
package com.huawei.hms.videoeditor.ui.material;

import app.callback.ReverseCallback;

public class Oa$c implements ReverseCallback {
    /** "success", "failure" or "cancel"; null before any result. */
    public volatile String result;
    /** Told that a result came. */
    public Runnable done;

    private void end(String result) {
        this.result = result;
        if (done != null) {
            done.run();
        }
    }

    @Override
    public void onSuccess() {
        end("success");
    }

    @Override
    public void onFailure() {
        end("failure");
    }

    @Override
    public void onCancel() {
        end("cancel");
    }
}
