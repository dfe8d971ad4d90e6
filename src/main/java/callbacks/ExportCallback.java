package callbacks;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;

import app.edit.DownsampleManager;
import app.media.MediaInfo;

/** Downsampling of a picked clip: when it is done the picker returns the downsampled copy; a failed job leaves the picker open. */
public final class ExportCallback implements HuaweiVideoEditor.c_2 {
    public final MediaPickActivity activity;
    public final MediaInfo item;

    public ExportCallback(MediaPickActivity activity, MediaInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void a(int progress) {
    }

    @Override
    public void b(int result) {
        activity.runOnUiThread(() -> {
            if (activity.Y != null) {
                activity.Y.dismiss();
            }
            if (result != 0) {
                return;
            }
            String output = DownsampleManager.SingletonHolder.INSTANCE.getDownSamplingFile(item.sourcePath);
            if (!TextUtils.isEmpty(output)) {
                item.sourcePath = output;
            }
            Intent intent = new Intent();
            intent.putExtra("select_result", item);
            activity.setResult(200, intent);
            activity.finish();
        });
    }
}
