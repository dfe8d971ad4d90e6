// Stand-in for the HMS video editor kit's voice recording panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2): only the members
// the app's audio code names. F is its recorder view model; U() stops the recorder.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class RecordAudioEffectFragment2 extends Fragment {
    public static int T;

    public FragmentActivity s;
    public Recorder F = new Recorder();
    public int K;
    public int R_2;
    public boolean M;

    /** Whether the panel is on screen. */
    public boolean M() {
        return isAdded();
    }

    public static class Recorder {
        public boolean recording;

        public void U() {
            recording = false;
        }
    }
}
