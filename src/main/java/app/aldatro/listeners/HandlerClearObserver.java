/*
 * Observer that, on true, drops every pending callback and message on the activity's Handler I,
 * and on any value stores that value in activity.P.
 */
package app.aldatro.listeners;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

/**
 * 清空handler消息回调
 */
public final class HandlerClearObserver implements Observer<Boolean> {
    public final VideoClipsActivity activity;

    public HandlerClearObserver(VideoClipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean isClear) {
        // Unboxing means a null value throws NullPointerException here.
        if (isClear) {
            final Handler handler = activity.I;
            if (handler != null) {
                // A null token removes all callbacks and messages, whatever token they were posted
                // with.
                handler.removeCallbacksAndMessages(null);
            }
        }
        activity.P = isClear;
    }
}
