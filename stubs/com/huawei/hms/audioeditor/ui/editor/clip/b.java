// Stands in for the HMS audio editor UI kit's play controller (not in the repository): the editor,
// the timeline view model and the play range the play control's loop click sets.
package com.huawei.hms.audioeditor.ui.editor.clip;

import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

public class b {
    /** The editor and its time range (e.a start, e.b end). */
    public static class Player {
        public static class Range {
            public long a;
            public long b;
        }

        public final HuaweiAudioEditor editor;
        public final Range e = new Range();

        public Player(HuaweiAudioEditor editor) {
            this.editor = editor;
            e.a = editor.e.startTime;
            e.b = editor.e.endTime;
        }

        public void g(long time) {
            editor.g(time);
        }

        public void d(long start, long end) {
            editor.d(start, end);
        }

        public void c() {
            editor.c();
        }
    }

    /** The activity's play state (r: playing). */
    public static class State {
        public final MutableLiveData<Boolean> r = new MutableLiveData<>();
    }

    public Player f;
    public t_2 e;
    public final State c = new State();
    public boolean i;
    public boolean j;
    public long g;
    public long h;
    public long k;
    public long l;
}
