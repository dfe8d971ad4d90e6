// Stand-in for the HMS video editor kit's crop view (VideoCropView): it holds the crop box frame it is given
// (setInputPargarm) and draws again.
package com.huawei.hms.videoeditor.ui.common.shot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.hms.videoeditor.ui.common.view.image.ImageCropRectView;

public class VideoCropView extends View {
    public ImageCropRectView.a_2 frame;

    public VideoCropView(Context context) {
        super(context);
    }

    public VideoCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputPargarm(ImageCropRectView.a_2 frame) {
        this.frame = frame;
        invalidate();
    }
}
