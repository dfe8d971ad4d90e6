// Stands in for the HMS video editor UI kit's sticker frame on the preview (the kit is not served):
// the rotation, size and corners it was drawn with and a(), which redraws it for new ones.
package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import geom.Point2F;
import geom.Size;

public class TransformView extends View {
    public float srcRotation;
    public Size size;
    public List<Point2F> corners = new ArrayList<>();

    public TransformView(Context context) {
        super(context);
    }

    public float getSrcRotation() {
        return srcRotation;
    }

    public Size getSize() {
        return size;
    }

    public List<Point2F> getHVEPosition2DList() {
        return corners;
    }

    /** Which of the frame's handles show (delete, copy, edit, rotate), as c() set them. */
    public final boolean[] handles = new boolean[4];

    public void c(boolean delete, boolean copy, boolean edit, boolean rotate) {
        handles[0] = delete;
        handles[1] = copy;
        handles[2] = edit;
        handles[3] = rotate;
        invalidate();
    }

    public void a(List<Point2F> corners, Size size, float rotation) {
        this.corners = new ArrayList<>(corners);
        this.size = size;
        this.srcRotation = rotation;
        invalidate();
    }
}
