// Stand-in for the HMS video editor UI kit's transparency panel (not served). Only the member that
// com.ralvenex.liandianqi.common.DialogActionClickListener reads: s, the hosting activity.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class TransparencyPanelFragment extends Fragment {

    public FragmentActivity s;
}
