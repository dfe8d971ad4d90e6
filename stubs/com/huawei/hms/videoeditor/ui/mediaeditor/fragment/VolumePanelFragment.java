// Stand-in for the HMS video editor UI's volume panel (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VolumePanelFragment):
// the seek bar B, the volume D and its text G, the label F and the value holder C.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.view.View;
import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.FadeInAndOutFragment;

public class VolumePanelFragment extends BaseFragment {
    public View B;
    public int D;
    public String G;
    public TextView F;
    public FadeInAndOutFragment.ValueHolder C = new FadeInAndOutFragment.ValueHolder();
}
