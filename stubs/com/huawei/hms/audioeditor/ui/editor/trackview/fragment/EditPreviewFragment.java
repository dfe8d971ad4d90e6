// Stand-in for the HMS audio editor kit's preview (com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment):
// play/pause of the timeline, and the play position over the total length.
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.viewmodel.TimelineViewModel;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

import java.util.Locale;

public class EditPreviewFragment extends BaseFragment {
    public boolean isPlaying;
    public AudioClipsActivity activity;
    public TimelineViewModel viewModel;
    public long totalDuration;
    public float scrollPercent;
    public ImageView playButton;
    public TextView timeView;

    @Override
    public int l() {
        return R.layout.audio_edit_preview_fragment;
    }

    @Override
    public void j(View view) {
        playButton = view.findViewById(R.id.audio_preview_play);
        timeView = view.findViewById(R.id.audio_preview_time);
    }

    @Override
    public void A() {
        activity = (AudioClipsActivity) requireActivity();
        viewModel = new ViewModelProvider(activity, p).get(t_2.class);
    }

    @Override
    public void x() {
        viewModel.duration.observe(getViewLifecycleOwner(), d -> {
            totalDuration = d == null ? 0 : d;
            showTime();
        });
        viewModel.position.observe(getViewLifecycleOwner(), position -> showTime());
    }

    @Override
    public void y() {
        playButton.setOnClickListener(v -> {
            HuaweiAudioEditor editor = activity.braveVel;
            if (isPlaying) {
                editor.c();
            } else {
                Long at = viewModel.position.getValue();
                editor.d(at == null ? 0 : at, totalDuration);
            }
            isPlaying = !isPlaying;
            playButton.setSelected(isPlaying);
        });
    }

    /** Moves the timeline to time: the scroll share of the total length, and the time shown. */
    public void moveFrameGoPosInScroll(long time) {
        scrollPercent = totalDuration <= 0 ? 0 : (float) time / totalDuration;
        if (timeView != null) {
            timeView.setText(format(time) + " / " + format(totalDuration));
        }
    }

    private void showTime() {
        Long at = viewModel.position.getValue();
        timeView.setText(format(at == null ? 0 : at) + " / " + format(totalDuration));
    }

    private static String format(long ms) {
        return String.format(Locale.ROOT, "%02d:%02d.%d", ms / 60000, ms / 1000 % 60, ms / 100 % 10);
    }
}
