// Stands in for the HMS video editor UI kit's timeline line view (the kit is not served): the
// index (q) and zoom ratio (r) its observers set before a redraw.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view;

import android.content.Context;
import android.view.View;

public class NormalLineView extends View {
    public Integer q;
    public double r;

    public NormalLineView(Context context) {
        super(context);
    }
}
