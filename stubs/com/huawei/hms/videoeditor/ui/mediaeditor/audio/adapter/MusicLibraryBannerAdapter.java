// Stands in for the video editor kit's music library banner (not in this repository): q, told of a banner tap.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter;

public class MusicLibraryBannerAdapter {
    public Object q;
}
