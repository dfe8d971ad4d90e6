package androidx.camera.camera2.internal.compat.workaround;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView;

/** The timeline's touch listener: n is the preview fragment a touch pauses (app's own lambda class). */
public final class b implements MainHorizontalScrollView.TouchListener {
    public final Object n;

    public b(Object n) {
        this.n = n;
    }
}
