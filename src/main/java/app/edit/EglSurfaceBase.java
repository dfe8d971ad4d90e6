package app.edit;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

import egl.EglCore;

/** An EGL surface of an EglCore; subclasses create it. */
public class EglSurfaceBase {
    public final EglCore eglCore;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public EglSurfaceBase(EglCore eglCore) {
        this.eglCore = eglCore;
    }
}
