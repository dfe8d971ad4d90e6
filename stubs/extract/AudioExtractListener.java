// Stands in for the video editor kit's audio extract row listener (not in this repository): it leads back to its activity.
package extract;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioExtractActivity;

public class AudioExtractListener {
    public final AudioExtractActivity activity;

    public AudioExtractListener(AudioExtractActivity activity) {
        this.activity = activity;
    }
}
