// Stands in for the HMS audio editor UI kit's play controller (not in the repository): the editor (f,
// set when it is ready, and told of play events), the play bar (b), the timeline view model (e: the play
// position goes to it; when a play pauses or ends the selected clip no longer plays) and the play range the play bar's
// clip button sets.
package com.huawei.hms.audioeditor.ui.editor.clip;

import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

public class b implements HuaweiAudioEditor.c_2 {
    /** The activity's play state (r: playing). */
    public static class State {
        public final MutableLiveData<Boolean> r = new MutableLiveData<>();

        /** Posts whether the timeline plays. */
        public void b(boolean playing) {
            r.postValue(playing);
        }
    }

    public HuaweiAudioEditor f;
    public DefaultPlayControlView b;
    public t_2 e;
    public final State c = new State();
    public boolean i;
    public boolean j;
    public long g;
    public long h;
    public long k;
    public long l;

    /** Playback started, paused, finished: the activity's play state follows. */
    @Override
    public void c() {
        c.r.postValue(true);
    }

    /** The play position moved: the timeline's position follows (its views show it). */
    @Override
    public void d(long progress) {
        g = progress;
        if (e != null) {
            e.position.postValue(progress);
        }
    }

    /** Paused: the play bar's clip button shows paused too (SelectedStateObserver), as at the end. */
    @Override
    public void e() {
        f();
    }

    @Override
    public void f() {
        c.r.postValue(false);
        if (e != null) {
            e.playing.postValue(false);
        }
    }
}
