// Stand-in for the HMS video editor UI's graffiti event (not in this repository): its kind e.
package com.huawei.hms.videoeditor.ui.mediaeditor.graffiti;

public class g_2 {
    public b e;

    public enum b { SAVE }
}
