// Stands in for the video editor kit's VideoExportActivity (not in this repository). Its Export button exports the
// editor's timeline through the SDK's export controller (exports) while ExportProgressDialog shows the progress; the
// dialog's close interrupts the export (the app's InterruptExportTask, then StopExportTask). The file written (T)
// plays in the player t once it is finished: the play button y (the app's ClickHandler 5) plays and pauses it (N(),
// O()), a tap on the video (the app's FragmentClickListener) shows or hides the controls y and x and the views A and
// u; K(shown) keeps the controls' state. A failed export shows the kit's error code in u. The export settings panel sits above the Export button.
package com.huawei.hms.videoeditor.ui.mediaexport;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.impl.l_2;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.b;
import com.welsalia.common.module.mine.shortcut.FragmentClickListener;

import java.io.File;
import java.io.IOException;

import app.dialog.ExportProgressDialog;
import app.edit.TaskExecutor;
import app.editor.preload.ExportCallback;
import app.editor.preload.InterruptExportTask;
import app.editor.preload.StopExportTask;
import app.listeners.ClickHandler;
import manager.EditorManager;

public class VideoExportActivity extends AppCompatActivity implements ExportCallback {
    /** Where an export's segments are written, under the cache folder. */
    public static final String SEGMENTS = "export_segments";

    public static String T;
    public MediaPlayer t;
    public View y;
    public View x;
    public View A;
    public TextView u;
    public boolean controlsShown;
    /** The running export's controller and its progress dialog. */
    public b exports;
    public ExportProgressDialog progress;

    /** K: the exported file plays; N() plays it, O() pauses it. */
    public boolean K;

    public void N() {
        if (t != null) {
            t.start();
        }
        K = true;
    }

    public void O() {
        if (t != null) {
            t.pause();
        }
        K = false;
    }

    public void K(boolean shown) {
        controlsShown = shown;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t = new MediaPlayer();
        t.setOnPreparedListener(player -> N());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View video = new View(this);
        video.setBackgroundColor(0xFF000000);
        video.setOnClickListener(new FragmentClickListener(this, 16));
        root.addView(video, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        y = button("Play", 0xFF283593);
        y.setOnClickListener(new ClickHandler(this, 5));
        x = new TextView(this);
        LinearLayout controls = new LinearLayout(this);
        controls.addView(y);
        controls.addView(x);
        root.addView(controls);
        u = new TextView(this);
        root.addView(u);
        android.widget.FrameLayout settings = new android.widget.FrameLayout(this);
        settings.setId(View.generateViewId());
        root.addView(settings);
        A = button("Export", 0xFFD81B60);
        A.setOnClickListener(view -> export());
        root.addView(A);
        setContentView(root);
        getSupportFragmentManager().beginTransaction().add(settings.getId(), new VideoExportSettingFragment()).commitNow();
    }

    private TextView button(String word, int color) {
        TextView button = new TextView(this);
        button.setText(word);
        button.setGravity(Gravity.CENTER);
        button.setPadding(16, 16, 16, 16);
        button.setTextColor(0xFFFFFFFF);
        button.setBackgroundColor(color);
        return button;
    }

    /** Exports the editor's timeline to a new file among the app's movies, showing its progress. */
    public void export() {
        HuaweiVideoEditor editor = EditorManager.Holder.INSTANCE.getEditor();
        if (editor == null || editor.m().duration() <= 0) {
            return;
        }
        O();
        File out = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "export_" + System.currentTimeMillis() + ".mp4");
        out.getParentFile().mkdirs();
        b controller = new b();
        progress = new ExportProgressDialog(this, new l_2((Runnable) () -> TaskExecutor.execute(() -> {
            new InterruptExportTask(controller).run();
            new StopExportTask(controller).run();
        }), 0));
        progress.tipsView.setText("Exporting");
        progress.show();
        u.setText("");
        exports = controller;
        T = out.getPath();
        try {
            controller.start(editor, T, new File(getCacheDir(), SEGMENTS), this);
        } catch (IOException e) {
            onError(2, e.getMessage());
        }
    }

    /** Shows the share written; the tracks report from their own threads, so the bar only moves on. */
    @Override
    public void onProgress(long position, long total) {
        int percent = total <= 0 ? 0 : (int) (position * 100 / total);
        runOnUiThread(() -> {
            int shown = Math.max(progress.progressBar.getProgress(), percent);
            progress.progressBar.setProgress(shown);
            progress.progressTextView.setText(shown + "%");
        });
    }

    /** The file is saved: it plays here. */
    @Override
    public void onSuccess(Uri uri) {
        runOnUiThread(() -> {
            progress.dismiss();
            try {
                t.reset();
                t.setDataSource(T);
                t.prepareAsync();
            } catch (IOException | RuntimeException e) {
                u.setText("Can't play " + T);
            }
        });
    }

    @Override
    protected void onDestroy() {
        t.release();
        super.onDestroy();
    }

    @Override
    public void onError(int code, String message) {
        runOnUiThread(() -> {
            progress.dismiss();
            u.setText("Export failed (" + code + ")");
        });
    }
}
