// Stands in for the audio editor kit's vertical seek bar (not in this repository): a plain seek bar whose progress
// (also kept in progress) goes to the listener told when it changes.
package com.huawei.hms.audioeditor.ui.common.widget.seekbar;

import android.content.Context;
import android.widget.SeekBar;

public class AudioVerticalSeekBar extends SeekBar {
    public int progress;

    public interface OnSeekChangeListener {
        void onProgressChanged(int progress);
    }

    public AudioVerticalSeekBar(Context context) {
        super(context);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        setOnSeekChangeListener(this, listener);
    }

    /** Tells listener each progress bar moves to (any seek bar: the video kit's panels' bars use it too). */
    public static void setOnSeekChangeListener(SeekBar bar, OnSeekChangeListener listener) {
        bar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                listener.onProgressChanged(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
