// Stands in for the video editor kit's PicturePickActivity (not in this repository): picks a picture for the canvas background.
package com.huawei.hms.videoeditor.ui.mediapick.activity;

import androidx.fragment.app.FragmentActivity;

public class PicturePickActivity extends FragmentActivity {
    /** The pictures' paged adapter. */
    public static final int u = 0;
    @SuppressWarnings("rawtypes")
    public androidx.paging.PagedListAdapter s;
}
