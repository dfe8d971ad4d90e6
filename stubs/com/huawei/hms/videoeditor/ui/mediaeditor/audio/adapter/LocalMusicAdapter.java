// Stands in for the HMS video editor UI kit's local music list adapter (the kit is not served):
// only the item click callback its rows report to.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter;

public class LocalMusicAdapter {

    public interface a_2 {
    }

    public a_2 n;
}
