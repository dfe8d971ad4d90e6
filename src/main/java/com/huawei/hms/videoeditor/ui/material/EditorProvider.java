package com.huawei.hms.videoeditor.ui.material;

/** What the animation panel asks of the editor screen: preview a time range, or pause. */
public interface EditorProvider {
    void playRange(long start, long end);

    void pauseTimeLine();
}
