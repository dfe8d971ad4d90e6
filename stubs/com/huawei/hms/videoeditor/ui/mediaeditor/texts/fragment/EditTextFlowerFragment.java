// Stands in for the video editor kit's EditTextFlowerFragment (not in this repository): the flower rows G with adapter H, the
// error view B/C, the list D, loading E and the page I.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.view.View;
import android.widget.TextView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.ma_2;

import java.util.ArrayList;

public class EditTextFlowerFragment extends BaseFragment {
    public static final int R_2 = 0;
    public final ArrayList<Object> G = new ArrayList<>();
    public final ma_2 H = new ma_2();
    public View B;
    public TextView C;
    public View D;
    public LoadingIndicatorView E;
    public Boolean J;
    public int I;
    public long O;
}
