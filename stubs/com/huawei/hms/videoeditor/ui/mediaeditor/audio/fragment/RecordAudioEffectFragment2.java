// Stand-in for the HMS video editor kit's voice recording panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2): only the members
// the app's audio code names. F is the timeline view model.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class RecordAudioEffectFragment2 extends Fragment {
    public static int T;

    public FragmentActivity s;
    public com.huawei.hms.videoeditor.ui.material.Oa F = new com.huawei.hms.videoeditor.ui.material.Oa();
    public int K;
    public int R_2;
    public boolean M;

    /** Whether the panel is on screen. */
    public boolean M() {
        return isAdded();
    }

    /** Permissions the recorder needs, the record button B, the wave H, the recorded clip O, the take N. */
    public String[] J = {android.Manifest.permission.RECORD_AUDIO};
    public boolean L;
    public android.widget.ImageView B;
    public Wave H = new Wave();
    public com.huawei.hms.videoeditor.sdk.asset.HVEAsset O;
    public String N;
    public Long S;
    /** Where the take started on the timeline (ms): u1_2 6 seeks the editor back there. */
    public long P;
    public com.huawei.hms.videoeditor.ui.material.A G = new com.huawei.hms.videoeditor.ui.material.A();
    public boolean deleteShown;

    /** A stop asked while a take was pending (Q), and the panel's recorder closed (closed, by L()). */
    public boolean Q;
    public boolean closed;
    /** Takes finished (P(), on every final-recording event). */
    public int finished;

    public void P() {
        finished++;
    }

    public void L() {
        closed = true;
        M = false;
    }

    /** Starts recording. */
    public void N() {
        M = true;
    }

    /** Stops recording. */
    public void O() {
        M = false;
    }

    /** Shows or hides the delete button. */
    public void K(boolean shown) {
        deleteShown = shown;
    }

    /** The moving wave; a() stops it. */
    public static class Wave {
        public boolean moving = true;

        public void a() {
            moving = false;
        }
    }
}
