// Stands in for the video editor kit's crop page (not served).
package com.huawei.hms.videoeditor.ui.mediacrop;

import android.app.Activity;

public class MediaCropActivity extends Activity {
}
