// Stands in for the audio editor kit's vertical seek bar (not in this repository): its progress and the
// listener told when it changes.
package com.huawei.hms.audioeditor.ui.common.widget.seekbar;

import android.content.Context;
import android.view.View;

public class AudioVerticalSeekBar extends View {
    public int progress;

    public interface OnSeekChangeListener {
        void onProgressChanged(int progress);
    }

    public AudioVerticalSeekBar(Context context) {
        super(context);
    }
}
