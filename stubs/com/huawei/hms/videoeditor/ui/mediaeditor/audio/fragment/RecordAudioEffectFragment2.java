// Stand-in for the HMS video editor kit's voice recording panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2): only the members
// the app's audio code names. F is the timeline view model. Its view holds the take's play button C
// (MultiClickListener: plays the take N with the timeline from R_2 to S, and stops it) and the record
// button E, which is off while the take plays. E runs the app's DispatchingClickListener 11: with the microphone
// granted, N() records it into a new take from the playhead (16-bit stereo 44100 Hz PCM; the time it has reached on
// the timeline in F.v, which the next tap takes as the take's end S when its O() ends the take; otherwise F.v follows
// the playhead); once the take is written the app's FragmentChangeObserver 6 takes the final-recording event, and the
// take goes on a new audio lane at its start as the clip O, one history step the lane comes and goes with (the host's
// addOnNewLane). Done (ViewClickListener 7, also run by the back key) ends a take still recording, then leaves; Delete
// (ParamClickListener 6), shown with a take (K), removes the take, its lane going with it, and records anew; a take
// still recording is ended and placed first (a second Delete meanwhile adds nothing). The tip F.T goes to the play
// fragment's tip line (TaggedObserver 10).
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
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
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
        LinearLayout record = new LinearLayout(s);
        B = new android.widget.ImageView(s);
        B.setImageResource(com.huawei.hms.videoeditor.ui.R.drawable.ic_icon_audio_recorder);
        record.addView(B, new LinearLayout.LayoutParams(48, 48));
        TextView word = new TextView(s);
        word.setText("录音");
        record.addView(word);
        record.setOnClickListener(new app.click.DispatchingClickListener(this, 11));
        C = play;
        E = record;
        panel.addView(play);
        panel.addView(record);
        finish = BaseFragment.word(s, "Done", new app.editor.click.ViewClickListener(this, 7));
        panel.addView(finish);
        View.OnClickListener remove = new com.ralvenex.liandianqi.module.mine.params.click.ParamClickListener(this, 6);
        delete = BaseFragment.word(s, "Delete", view -> {
            // a take still being placed has its delete asked for already
            if (deleteAsked) {
                return;
            }
            deleteAsked = L;
            if (L) {
                E.performClick();
            } else {
                // the take's lane goes with it
                ((VideoClipsActivity) s).audioLaneStep(() -> remove.onClick(view));
            }
        });
        delete.setVisibility(View.GONE);
        panel.addView(delete);
        VideoClipsActivity host = (VideoClipsActivity) s;
        host.backListener = finish::performClick;
        finalRecording.observe(getViewLifecycleOwner(), new app.ui.observer.FragmentChangeObserver(this, 6));
        host.playTime.observe(getViewLifecycleOwner(), F.v::setValue);
        F.T.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.view.TaggedObserver(host.play, 10));
        return panel;
    }

    /** The finish button (ViewClickListener 7), which the back key taps while the panel shows, and Delete. */
    public TextView finish;
    public TextView delete;

    /** Told true once a take's file is written. */
    public final androidx.lifecycle.MutableLiveData<Boolean> finalRecording = new androidx.lifecycle.MutableLiveData<>();
    private volatile boolean recording;

    /** Starts a take at the playhead: the microphone is recorded into N until O() ends it. */
    public void N() {
        P = Oa.R().m().currentTime;
        R_2 = P;
        K = (int) P;
        N = new java.io.File(s.getCacheDir(), "voice_" + System.currentTimeMillis() + ".pcm").getPath();
        recording = true;
        K(true);
        String take = N;
        long start = P;
        new Thread(() -> {
            int size = android.media.AudioRecord.getMinBufferSize(44100, android.media.AudioFormat.CHANNEL_IN_STEREO,
                    android.media.AudioFormat.ENCODING_PCM_16BIT);
            android.media.AudioRecord mic = new android.media.AudioRecord(android.media.MediaRecorder.AudioSource.MIC, 44100,
                    android.media.AudioFormat.CHANNEL_IN_STEREO, android.media.AudioFormat.ENCODING_PCM_16BIT, size);
            long written = 0;
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(take)) {
                mic.startRecording();
                byte[] buffer = new byte[size];
                while (recording) {
                    int read = mic.read(buffer, 0, size);
                    if (read < 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    written += read;
                    // 176.4 bytes a ms: 44100 Hz, 2 channels, 2 bytes.
                    F.v.postValue(start + written * 10 / 1764);
                }
            } catch (java.io.IOException | RuntimeException e) {
                app.log.LogUtil.logWarn("record take failed: " + e.getMessage());
            } finally {
                mic.release();
            }
            s.runOnUiThread(this::placeTake);
        }).start();
    }

    /** Ends the take being recorded. */
    public void O() {
        recording = false;
    }

    /** Ends the take and puts it on a new audio lane at its start; a delete or a finish asked for meanwhile then runs. */
    private void placeTake() {
        finalRecording.setValue(true);
        com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor editor = Oa.R();
        if (editor != null && S != null && S > P) {
            com.huawei.hms.videoeditor.sdk.asset.a_2 take =
                    new com.huawei.hms.videoeditor.sdk.asset.a_2(new java.lang.ref.WeakReference<>(editor), N, S - P);
            if (((VideoClipsActivity) s).addOnNewLane(take, P)) {
                O = take;
            }
        }
        if (deleteAsked) {
            deleteAsked = false;
            delete.performClick();
        }
        if (Q) {
            Q = false;
            finish.performClick();
        }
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
    private boolean deleteAsked;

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

    /** Closes the recorder; the back key goes to the editor screen again. */
    public void L() {
        closed = true;
        M = false;
        ((VideoClipsActivity) s).backListener = null;
    }

    /** Shows or hides the delete button. */
    public void K(boolean shown) {
        delete.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** The moving wave; a() stops it. */
    public static class Wave {
        public boolean moving = true;

        public void a() {
            moving = false;
        }
    }
}
