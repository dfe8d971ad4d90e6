// Stands in for the video editor kit's beat-point panel (not in this repository): the track D, the editing model q,
// the add/delete label y and icon z, the selected point J (-1 for none) and whether it is selected (I), and the
// panel's width L. Opened on an audio clip (a), its track follows the editor's play time (the app's LiveDataDispatcher 5)
// and its add/delete button (DispatchingClickListener 14) adds a beat at the playhead to the clip, or deletes the one
// there (a seek onto a beat selects it, J, I).
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.WaveTrackWithFootPrintsView;

import app.click.DispatchingClickListener;
import ui.callbacks.LiveDataDispatcher;

public class FootPrintingPanelFragment extends BaseFragment {
    /** The timeline's width in px. */
    public static class TimelineHelper {
        public double width;

        public double getTimeLineWidth() {
            return width;
        }
    }

    /** Under LiveDataDispatcher 5's names: the scroll view, the timeline, its zoom and the track (D). */
    public android.widget.HorizontalScrollView scrollView;
    public final TimelineHelper timelineHelper = new TimelineHelper();
    public double scale = 1.0;
    public WaveTrackWithFootPrintsView trackView;

    public WaveTrackWithFootPrintsView D;
    public MenuFragment.Editing q = new MenuFragment.Editing();
    public TextView y;
    public ImageView z;
    public boolean I;
    public float J = -1;
    public int L;
    /** The audio clip the beats go on. */
    public com.huawei.hms.videoeditor.sdk.asset.a_2 a;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        D = new WaveTrackWithFootPrintsView(inflater.getContext());
        D.asset = a;
        D.currentTime = host().editor.m().currentTime;
        D.beatAt = point -> {
            I = point != -1;
            J = point;
            y.setText(I ? R.string.edit_item8_0_12 : R.string.edit_item8_0_11);
            z.setImageResource(I ? R.drawable.icon_add_minifu : R.drawable.icon_add_mini);
        };
        trackView = D;
        scrollView = new android.widget.HorizontalScrollView(inflater.getContext());
        scrollView.addView(D, new ViewGroup.LayoutParams(600, 60));
        LinearLayout button = new LinearLayout(inflater.getContext());
        z = new ImageView(inflater.getContext());
        z.setImageResource(com.huawei.hms.videoeditor.ui.R.drawable.icon_add_mini);
        y = new TextView(inflater.getContext());
        y.setText(com.huawei.hms.videoeditor.ui.R.string.edit_item8_0_11);
        button.addView(z);
        button.addView(y);
        button.setOnClickListener(new DispatchingClickListener(this, 14));
        return stack(inflater.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT, scrollView, button);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        androidx.lifecycle.Transformations.map(host().playTime, Long::doubleValue)
                .observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 5));
    }
}
