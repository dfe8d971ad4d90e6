// Stands in for the video editor kit's MediaPickActivity (not in this repository): the picked items R_2 and the select-all toggle J on z.
package com.huawei.hms.videoeditor.ui.mediapick.activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class MediaPickActivity extends FragmentActivity {
    public final ArrayList<Object> R_2 = new ArrayList<>();
    public View z;
    public boolean J;
}
