// Stand-in for the HMS audio editor kit's export screen (com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity):
// the file name (w, capped by ExportNameWatcher), the export folder (V), suffix (I), format (D) and path (G);
// M() renders the edited timeline of the current engine into G on a worker (the SDK's AudioExportTask 4)
// with a progress dialog (O); the engine reports the end through HuaweiAudioEditor.b. The play button (v) plays the
// mix (DispatchingClickListener 3).
package com.huawei.hms.audioeditor.ui.editor.export;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.AudioExportTask;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.ui.R;

import audio.export.ui.ClickDispatcher;
import audio.export.ui.ExportFailRunnable;
import audio.export.ui.ExportNameWatcher;
import audio.export.ui.ExportSeekBarListener;
import properties.AudioProperty;
import toast.ToastMaker;

public class AudioExportActivity extends AppCompatActivity implements HuaweiAudioEditor.b {
    public static final String EXTRA_PATH = "export_path";

    /** The export progress dialog: a(percent), dismiss(). */
    public static class Progress {
        public final ProgressDialog dialog;

        public Progress(Context context) {
            dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(100);
            dialog.setCancelable(false);
        }

        public void a(int progress) {
            dialog.setProgress(progress);
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }

    public EditText w;
    public TextView t;
    /** The exported length (u) and the storage root whose paths the saved toast shortens to /sdcard (S). */
    public TextView u;
    public String S = android.os.Environment.getExternalStorageDirectory().getPath();
    public SeekBar s;
    /** Encode format (65536 WAV); 0 is none chosen. */
    public int D = 65536;
    public String V = FileUtil.a;
    public String I = ".wav";
    public String G;
    public Progress O;
    /** The name before the edit that went over the cap, and its cursor. */
    public String P;
    public int Q;
    public ToastMaker R_2;
    public Thread exportThread;
    /**
     * Preview of the exported file: its player C once J(path) opened it (M), the play button v and the progress
     * handler W (message 1000); before that, the engine's own playback (J playing, K paused) of timeline N.
     */
    public android.media.MediaPlayer C;
    public boolean M;
    public android.view.View v;
    public android.os.Handler W;
    public boolean J;
    public boolean K;
    public timeline.LaneContainer N;

    /** Plays the file at path. */
    public void J(String path) {
        try {
            C = new android.media.MediaPlayer();
            C.setDataSource(path);
            C.prepare();
            C.start();
            M = true;
        } catch (java.io.IOException e) {
            C = null;
            ToastMaker.makeText(this, 0, e.getMessage()).show();
        }
    }
    /** Message 1000 moves the bar with C every T ms. */
    public final long T = 100L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_activity_export);
        w = findViewById(R.id.export_name);
        t = findViewById(R.id.export_time);
        u = findViewById(R.id.export_duration);
        s = findViewById(R.id.export_seek);
        w.addTextChangedListener(new ExportNameWatcher(this));
        v = findViewById(R.id.export_play);
        v.setOnClickListener(new app.click.DispatchingClickListener(this, 3));
        findViewById(R.id.export_start).setOnClickListener(new ClickDispatcher(this, 0));
        s.setOnSeekBarChangeListener(new ExportSeekBarListener(this));
        if (N == null && HuaweiAudioEditor.o != null) {
            N = HuaweiAudioEditor.o.e;
            s.setMax((int) N.endTime);
        }
        if (HuaweiAudioEditor.o != null) {
            HuaweiAudioEditor.o.playCallback = new audio.export.ui.ExportCallbackAdapter(this);
        }
    }

    /** Starts the export of the current engine's timeline into G. */
    public void M() {
        O = new Progress(this);
        O.dialog.show();
        HuaweiAudioEditor.o.i = this;
        AudioProperty property = new AudioProperty();
        property.encodeFormat = D;
        exportThread = new Thread(new AudioExportTask(4, this, property), "audio-export");
        exportThread.start();
    }

    @Override
    public void a(String path) {
        runOnUiThread(() -> {
            O.dismiss();
            ToastMaker.makeText(this, 0, getString(R.string.export_audio_success)).show();
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, path));
            finish();
        });
    }

    @Override
    public void b(int code, String message) {
        runOnUiThread(new ExportFailRunnable(this, code, message));
    }
}
