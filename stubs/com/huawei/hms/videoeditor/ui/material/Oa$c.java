// Stands in for the HMS video editor UI kit's reverse-result handler (the kit is not served): it
// keeps how the last reverse request ended.
package com.huawei.hms.videoeditor.ui.material;

import app.callback.ReverseCallback;

public class Oa$c implements ReverseCallback {
    /** "success", "failure" or "cancel"; null before any result. */
    public String result;

    @Override
    public void onSuccess() {
        result = "success";
    }

    @Override
    public void onFailure() {
        result = "failure";
    }

    @Override
    public void onCancel() {
        result = "cancel";
    }
}
