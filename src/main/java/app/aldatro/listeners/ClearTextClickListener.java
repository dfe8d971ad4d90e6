/*
 * Click handler that clears the activity's text state: it posts an empty string to C.M, sets C.s0
 * to false and then calls Q() on the activity.
 */
package app.aldatro.listeners;

import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

/**
 * 清除文本回调
 */
public final class ClearTextClickListener implements View.OnClickListener {

    public final VideoClipsActivity activity;

    public ClearTextClickListener(VideoClipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // postValue hands the value to the main thread later, so Q() runs before observers of C.M
        // receive the empty string.
        activity.C.M.postValue("");
        activity.C.s0 = false;
        activity.Q();
    }

}
