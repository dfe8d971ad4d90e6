// Stand-in for the HMS audio editor kit's timeline view model name (TimelineViewModel); the kit's own
// BraveVelViewModel holds the state.
package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

public class TimelineViewModel extends BraveVelViewModel {
    /** The span the track views may fill (b_3, ms): a trim stops before it. Null: the clip's own length. */
    public Span currentLane;
    /** The play position the timeline scroll last set (ms). */
    public long currentPosition;

    public static class Span {
        public long b_3;
    }

    public TimelineViewModel(@NonNull Application application) {
        super(application);
    }
}
