// Stands in for the video editor kit's media picker listener on its adapters (not in this repository): it leads back to
// the picker activity.
package pick;

import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;

public class MediaPickAdapterHolder {
    public final MediaPickActivity activity;

    public MediaPickAdapterHolder(MediaPickActivity activity) {
        this.activity = activity;
    }
}
