// Stand-in for the HMS audio editor kit's timeline view model name (TimelineViewModel); the kit's own
// BraveVelViewModel holds the state.
package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

public class TimelineViewModel extends BraveVelViewModel {
    public TimelineViewModel(@NonNull Application application) {
        super(application);
    }
}
