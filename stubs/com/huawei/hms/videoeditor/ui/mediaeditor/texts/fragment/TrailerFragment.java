// Stands in for the video editor kit's TrailerFragment (not in this repository): the panel y sized from the host B's inset w0
// while D (shown) is set.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.view.View;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class TrailerFragment extends BaseFragment {
    /** The host's layout: the bottom inset w0. */
    public static class Host {
        public int w0;
    }

    public final Host B = new Host();
    public View y;
    public boolean D;
}
