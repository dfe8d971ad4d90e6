// Stand-in for AppGallery's log library (com.huawei.appgallery.log.LogAdaptor): writes to android.util.Log under its tag.
package com.huawei.appgallery.log;

import android.util.Log;

public class LogAdaptor {
    private final String tag;

    public LogAdaptor(String tag, int level) {
        this.tag = tag;
    }

    public void i(String subTag, String msg) {
        Log.i(tag, subTag + " " + msg);
    }

    public void w(String subTag, String msg) {
        Log.w(tag, subTag + " " + msg);
    }

    public void e(String subTag, String msg) {
        Log.e(tag, subTag + " " + msg);
    }

    public void e(String subTag, String msg, Throwable t) {
        Log.e(tag, subTag + " " + msg, t);
    }
}
