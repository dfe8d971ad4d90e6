// Stands in for PictureSelector's camera view (io.github.lucksiege:camerax, which needs CameraX, not served): the flash
// mode n (33 auto, 34 on, 35 off) and o, which applies it.
package com.luck.lib.camerax;

import android.content.Context;
import android.widget.FrameLayout;

public class CustomCameraView extends FrameLayout {
    public int n = 35;
    public int flashMode = 35;

    public CustomCameraView(Context context) {
        super(context);
    }

    public void o() {
        flashMode = n;
    }
}
