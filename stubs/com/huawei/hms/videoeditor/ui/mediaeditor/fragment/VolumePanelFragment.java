// Stand-in for the HMS video editor UI's volume panel (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VolumePanelFragment):
// the seek bar B, the volume D and its text G, the label F and the value holder C. It shows the volumes the host gives
// it (content) and Done (the app's ActionClickListener 8), which closes it.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.FadeInAndOutFragment;
import com.welsalia.stop.watch.dialog.ActionClickListener;

public class VolumePanelFragment extends BaseFragment {
    public View B;
    public int D;
    public String G;
    public TextView F;
    public FadeInAndOutFragment.ValueHolder C = new FadeInAndOutFragment.ValueHolder();
    /** The volumes to choose from. */
    public View content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return panel(inflater.getContext(), content, word(inflater.getContext(), "Done", new ActionClickListener(this, 8)));
    }
}
