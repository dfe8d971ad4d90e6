// Stands in for the HMS video editor UI kit's mask shape overlay (the kit is not served): a view
// over the preview that shows the mask shape's picture y.
package com.huawei.hms.videoeditor.ui.mediaeditor.preview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class f_2 extends PreviewView {
    /** The mask shape's picture (a drawable id), 0 for none. */
    public int y;

    public f_2(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (y != 0) {
            Drawable shape = getContext().getDrawable(y);
            shape.setBounds(0, 0, getWidth(), getHeight());
            shape.draw(canvas);
        }
    }
}
