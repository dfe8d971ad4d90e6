/*
 * Callback whose a() only logs an info line naming the owning listener's editor and changes no
 * state.
 */
package ui.listeners;

import app.log.LogUtil;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

public final class SurfaceChangedCallback implements HuaweiVideoEditor.i_2 {
    public final PlaybackSurfaceListener owner;

    public SurfaceChangedCallback(PlaybackSurfaceListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        LogUtil.info("surfaceChanged success: " + owner.editor);
    }
}
