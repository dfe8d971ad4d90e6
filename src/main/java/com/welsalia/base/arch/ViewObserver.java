package com.welsalia.base.arch;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView;

/**
 * The kit's shared observer, by kind; 1: a sound effect page sees its panel hidden (false) and pauses its preview; 3: a lane frame (TrackViewFrameLayout) sees the picked-up clip id
 * (empty once dropped) and highlights only that clip's strip.
 */
public final class ViewObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ViewObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            if (!Boolean.TRUE.equals(value)) {
                ((SoundEffectItemFragment) target).pausePlayback();
            }
            return;
        }
        if (kind == 3) {
            ViewGroup frame = (ViewGroup) target;
            String id = (String) value;
            for (int i = 0; i < frame.getChildCount(); i++) {
                if (frame.getChildAt(i) instanceof WaveTrackView) {
                    WaveTrackView track = (WaveTrackView) frame.getChildAt(i);
                    track.setHighlighted(!TextUtils.isEmpty(id) && id.equals(track.trackId));
                }
            }
        }
    }
}
