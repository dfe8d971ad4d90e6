// Stand-in for the HMS video editor UI's canvas proportion panel (not in this repository): the ratios the host gives it
// (content) and Done (the app's ParamClickListener, default kind), which closes it.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.ralvenex.liandianqi.module.mine.params.click.ParamClickListener;

public class VideoProportionFragment extends BaseFragment {
    /** The ratios to choose from. */
    public View content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return panel(inflater.getContext(), content, word(inflater.getContext(), "Done", new ParamClickListener(this, 10)));
    }
}
