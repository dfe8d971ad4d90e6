// Stand-in for the HMS video editor UI kit's media preview page (not served): an empty activity.
package com.huawei.hms.videoeditor.ui.mediapick.activity;

import android.app.Activity;

public class MediaPreviewActivity extends Activity {
}
