// Stand-in for the HMS video editor kit's cover image edit panel (com.huawei.hms.videoeditor.ui.mediaeditor.cover):
// A is the image view that shows the cover.
package com.huawei.hms.videoeditor.ui.mediaeditor.cover;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class CoverImageEditFragment extends Fragment {
    public ImageView A;
}
