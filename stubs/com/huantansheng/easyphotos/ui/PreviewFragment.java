package com.huantansheng.easyphotos.ui;

/** Stands for EasyPhotos' strip of picked photos under the preview (com.huantansheng.easyphotos.ui.PreviewFragment). */
public final class PreviewFragment {
    /** The highlighted picked photo, -1 for none. */
    public int selectedPosition = -1;

    public void j(int position) {
        selectedPosition = position;
    }
}
