// Stand-in for the HMS video editor UI kit's transparency panel (not served): its Done (the app's
// DialogActionClickListener, other kind) ends the editor's merged history step and closes the panel.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.ralvenex.liandianqi.common.DialogActionClickListener;

public class TransparencyPanelFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return panel(inflater.getContext(), null, word(inflater.getContext(), "Done",
                new DialogActionClickListener(this, host().editor, 2)));
    }
}
