// Stands in for the video editor kit's AudioExtractActivity (not in this repository): the device's videos (the kit's
// VideoPickerViewModel) as rows of adapter u, where a tap (the app's AudioExtractItemClickListener) chooses the video
// w and opens its preview; Extract (v) hands the chosen video x back as the sound to add ("audio_path": the editor's
// audio clip reads the video file's sound), Cancel (FragmentClickListener 8) stops the extraction under way (J) and
// leaves, Back (ScreenActionListener 6) leaves.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.VideoPickerViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.AudioExtractAdapter;

import java.io.File;

import app.media.MediaInfo;

public class AudioExtractActivity extends AppCompatActivity {
    public boolean stopped;
    public static final int y = 0;
    /** The chosen row w and video x, and the confirm button v. */
    public int w = -1;
    public app.media.MediaInfo x;
    public android.widget.TextView v;
    /** The videos' rows. */
    public AudioExtractAdapter u;

    public void J() {
        stopped = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = BaseFragment.buttons(this, new String[] {"Back", "Cancel", "Extract"},
                new com.welsalia.stop.watch.fragment.ScreenActionListener(this, 6),
                new com.welsalia.common.module.mine.shortcut.FragmentClickListener(this, 8), view -> extract());
        v = (TextView) bar.getChildAt(2);
        root.addView(bar);
        u = new AudioExtractAdapter(this);
        u.t = true;
        root.addView(BaseFragment.list(this, u, RecyclerView.VERTICAL),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(VideoPickerViewModel.class).pagedItems.observe(this, videos -> {
                    u.rows.clear();
                    u.rows.addAll(videos);
                    u.notifyDataSetChanged();
                });
    }

    /** Hands the chosen video back as the sound to add; with none chosen nothing happens. */
    private void extract() {
        if (w < 0 || w >= u.rows.size()) {
            return;
        }
        x = (MediaInfo) u.rows.get(w);
        setResult(RESULT_OK, new Intent().putExtra("audio_path", x.path).putExtra("audio_name", new File(x.path).getName()));
        finish();
    }
}
