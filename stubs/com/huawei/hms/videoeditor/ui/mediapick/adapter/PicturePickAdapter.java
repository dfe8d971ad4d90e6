// Stand-in for the HMS video editor UI's picture picker adapter (com.huawei.hms.videoeditor.ui.mediapick.adapter):
// only its listener type.
package com.huawei.hms.videoeditor.ui.mediapick.adapter;

public class PicturePickAdapter {
    public interface a_2 {
    }
}
