// Stands in for the HMS video editor UI kit's preview overlay view (the kit is not served): the base
// of the views laid over the preview, such as the mask shapes (f_2).
package com.huawei.hms.videoeditor.ui.mediaeditor.preview.view;

import android.content.Context;
import android.view.View;

public class PreviewView extends View {
    public PreviewView(Context context) {
        super(context);
    }
}
