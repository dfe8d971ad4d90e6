// Stands in for the video editor kit's export settings panel (not in this repository): its tips dialog S, shown by the
// panel's Tips button (the app's DispatchingClickListener 15).
package com.huawei.hms.videoeditor.ui.mediaexport;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

import app.click.DispatchingClickListener;
import app.dialog.TipsDialog;

public class VideoExportSettingFragment extends BaseFragment {
    public static final int l0 = 0;
    public TipsDialog S;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView tips = new TextView(inflater.getContext());
        tips.setText("Tips");
        tips.setGravity(Gravity.CENTER);
        tips.setPadding(16, 16, 16, 16);
        tips.setOnClickListener(new DispatchingClickListener(this, 15));
        return tips;
    }
}
