// Stands in for the video editor kit's object panel (not in this repository): its Done (the app's PanelClickListener 8)
// closes it.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.welsalia.common.module.mine.shortcut.PanelClickListener;

public class ObjectFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return panel(inflater.getContext(), null, word(inflater.getContext(), "Done", new PanelClickListener(this, 8)));
    }
}
