/*
 * Click handler that opens another screen by its fully qualified class name, so the target class
 * is never referenced at compile time.
 */
package app.aldatro.listeners;

import android.content.Intent;
import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

/**
 * 跳转关于回调
 */
public final class AboutClickListener implements View.OnClickListener {

    public final VideoClipsActivity activity;

    public AboutClickListener(VideoClipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // setClassName takes the package from the activity, so startActivity throws
        // ActivityNotFoundException if no activity of this name is declared there.
        intent.setClassName(activity, "com.huawei.hms.ml.mediacreative.model.AboutActivity");
        activity.startActivity(intent);
    }
}
