/*
 * Creates an EGL window surface for a Surface on the given EglCore's display and config, and
 * stores it as this object's eglSurface. Construction throws if a surface already exists.
 */
package app.edit;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;
import app.log.LogUtil;
import egl.EglCore;

public final class EglWindowSurface extends EglSurfaceBase {
    public EglWindowSurface(EglCore eglCore, Surface surface) {
        super(eglCore);
        if (this.eglSurface != EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("surface already created");
        }
        EglCore core = this.eglCore;
        // A surface of neither type is passed to the helper along with an error prefix.
        if (!(surface instanceof Surface) && !((Object) surface instanceof SurfaceTexture)) {
            com.google.common.primitives.a_2.q(surface, "invalid surface: ");
        }
        // 12344 is EGL_NONE, so the attribute list is empty.
        int[] surfaceAttribs = {12344};
        EGLSurface windowSurface = EGL14.eglCreateWindowSurface((EGLDisplay) core.display, (EGLConfig) core.config, surface, surfaceAttribs, 0);
        EglCore.checkEglError("eglCreateWindowSurface");
        // A null result is only logged, and the field is still assigned below.
        if (windowSurface == null) {
            LogUtil.error("surface was null");
        }
        this.eglSurface = windowSurface;
    }
}
