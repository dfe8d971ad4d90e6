// Stands in for the HMS video editor UI kit's text frame on the preview (the kit is not served): a sticker frame
// (TransformView) that a text clip is drawn with, found by its tag.
package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

import android.content.Context;

public class TextDefaultView extends TransformView {
    public TextDefaultView(Context context) {
        super(context);
    }
}
