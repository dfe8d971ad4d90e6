package androidx.camera.core.impl;

import com.huawei.hms.videoeditor.ui.common.view.image.TouchModeView;

/** The touch view's listener (app code, not CameraX): b(mode, deltaX, deltaY, scale) for each gesture step. */
public interface h_2 extends TouchModeView.TouchListener {
    void b(int mode, int deltaX, int deltaY, float scale);
}
