/*
 * Runnable that runs one of six actions on a stored target, picked by the type code n. Codes 0 to
 * 4 call q.D(), call PlayerControlView.c(), clear EditPreviewFragment.P, load cached request ids
 * into a request manager core, or invalidate a NormalLineView. Any other code refreshes a
 * MediaPreviewActivity's progress and time text from F.
 */
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.NormalLineView;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPreviewActivity;

import util.FileHelper;
import util.TimeFormatter;
import text.TextBuilder;

import java.util.Iterator;
import java.util.Set;

public final class p_2 implements Runnable {
    public final int n;
    public final Object o;

    public p_2(Object target, int type) {
        this.n = type;
        this.o = target;
    }

    // Runs the task selected by n on the target object.
    @Override
    public final void run() {
        switch (this.n) {
            case 0:
                ((q) this.o).D();
                return;
            case 1:
                ((PlayerControlView) this.o).c();
                return;
            case 2:
                ((EditPreviewFragment) this.o).P = false;
                return;
            case 3:
                com.huawei.hms.network.file.core.c_2 core = (com.huawei.hms.network.file.core.c_2) this.o;
                // getClass() throws NullPointerException if the target is null, before anything is
                // logged.
                core.getClass();
                TextBuilder.log("RequestManagerCore", "start getCachedRequestID async");
                Set<Long> cachedIds = core.c.a_6();
                // Copies every id from core.c.a_6() into core.b_3, unless FileHelper reports the
                // set empty.
                if (!FileHelper.isEmpty(cachedIds)) {
                    Iterator<Long> it = cachedIds.iterator();
                    while (it.hasNext()) {
                        core.b_3.add(it.next());
                    }
                }
                // g is set on every run; h is set only when fewer than 100 ids are held, so 40 ids
                // sets it and 100 do not, and the log shows the count out of 100.
                core.g = true;
                if (core.b_3.size() < 100) {
                    core.h = true;
                }
                TextBuilder.log("RequestManagerCore", "get db data success for count:" + core.b_3.size() + "/100; isGetCacheComplete:" + core.h);
                return;
            case 4:
                ((NormalLineView) this.o).invalidate();
                return;
            default:
                MediaPreviewActivity mediaPreviewActivity = (MediaPreviewActivity) this.o;
                // F is truncated to int for the progress bar but passed whole to TimeFormatter for
                // the text.
                mediaPreviewActivity.w.setProgress((int) mediaPreviewActivity.F);
                mediaPreviewActivity.x.setText(TimeFormatter.format(mediaPreviewActivity.F));
                mediaPreviewActivity.r.setVisibility(0);
                mediaPreviewActivity.r.setSelected(false);
                return;
        }
    }
}
