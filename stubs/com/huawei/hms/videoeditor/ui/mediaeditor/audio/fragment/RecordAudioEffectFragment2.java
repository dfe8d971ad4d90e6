// Stand-in for the HMS video editor kit's voice recording panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2): only the members
// the app's audio code names. F is the timeline view model. Its view holds the take's play button C
// (MultiClickListener: plays the take N with the timeline from R_2 to S, and stops it) and the record
// button E, which is off while the take plays.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.materials.listeners.AudioRecorder;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.welsalia.stop.watch.view.MultiClickListener;

public class RecordAudioEffectFragment2 extends Fragment {
    public static int T;

    public FragmentActivity s;
    public com.huawei.hms.videoeditor.ui.material.Oa F = new com.huawei.hms.videoeditor.ui.material.Oa();
    public int K;
    public long R_2;
    public boolean M;
    /** The take's play button (C), the record button (E) and the take's player (I). */
    public View C;
    public View E;
    public AudioRecorder I;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        s = requireActivity();
        LinearLayout panel = new LinearLayout(s);
        TextView play = new TextView(s);
        play.setText("试听");
        play.setOnClickListener(new MultiClickListener(2, this, Oa.R()));
        TextView record = new TextView(s);
        record.setText("录音");
        C = play;
        E = record;
        panel.addView(play);
        panel.addView(record);
        return panel;
    }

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
    /** Takes finished (P(), on every final-recording event); P() also stops the take's playback. */
    public int finished;

    public void P() {
        finished++;
        if (I != null) {
            I.stop();
        }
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
