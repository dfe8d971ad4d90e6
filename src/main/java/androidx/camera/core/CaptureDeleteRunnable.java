/*
 * Runs one of several actions chosen by which. 0 passes an ImageCapture and callback to
 * ImageCapture.b, and 1 invokes SphericalGLSurfaceView's private onSurfaceTextureAvailable by
 * reflection with a new SurfaceTexture. The default handles a recording that is too short: it
 * shows a toast, resets the recorder panel and deletes the recorded file or directory.
 */
package androidx.camera.core;

import android.content.Context;
import android.graphics.SurfaceTexture;

import text.TextBuilder;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

import java.io.File;
import java.lang.reflect.Method;

import app.log.LogUtil;

import toast.ToastMaker;

public final class CaptureDeleteRunnable implements Runnable {

    public final int which;
    public final Object first;
    public final Object second;

    public CaptureDeleteRunnable(int which, Object first, Object second) {
        this.which = which;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int which = this.which;
        Object second = this.second;
        Object first = this.first;
        // Set to 1 only for a null or empty path in the default case.
        int emptyFlag = 0;
        switch (which) {
            case 0:
                ImageCapture.b((ImageCapture) first, (ImageCapture.OnImageCapturedCallback) second);
                return;
            case 1:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) second;
                // The view stores the new texture and surface, announces the surface, then releases
                // the old ones; ExoPlayer keeps that step private.
                try {
                    // getDeclaredMethod finds only methods declared on SphericalGLSurfaceView
                    // itself, and setAccessible allows the private one to be called.
                    Method available = SphericalGLSurfaceView.class.getDeclaredMethod("onSurfaceTextureAvailable", SurfaceTexture.class);
                    available.setAccessible(true);
                    available.invoke(sphericalGLSurfaceView, surfaceTexture);
                } catch (ReflectiveOperationException e) {
                    LogUtil.error(e.getMessage());
                }
                return;
            case 2:
                ((TextBuilder) first).getClass();
                throw null;
            default:
                // A toast is shown and the take is reset before the recorded path is removed.
                AudioRecorderPanelFragment audioRecorderPanelFragment = (AudioRecorderPanelFragment) first;
                String path = (String) second;
                int panelConstant = AudioRecorderPanelFragment.DEFAULT_VALUE;
                Context context = audioRecorderPanelFragment.getContext();
                // Without a context, as when the fragment is not attached, nothing happens, not
                // even the reset.
                if (context != null) {
                    ToastMaker.makeText(context, 0, context.getResources().getString(R.string.time_to_short)).show();
                    audioRecorderPanelFragment.resetRecording();
                    if (path == null || path.length() == 0) {
                        emptyFlag = 1;
                    }
                    if (emptyFlag != 0) {
                        // path is reused as the error message that is logged below.
                        path = "input delFile is null";
                    } else {
                        File file = new File(path);
                        if (file.exists()) {
                            // A regular file goes to FileUtil.c and any other existing entry, such
                            // as a directory, to FileUtil.b; both return without logging.
                            if (file.isFile()) {
                                FileUtil.c(context, path);
                                return;
                            } else {
                                FileUtil.b(context, path);
                                return;
                            }
                        } else {
                            // A path that does not exist is only logged; nothing is deleted.
                            path = "input delFile is not exit";
                        }
                    }
                    LogUtil.error(path);
                    return;
                }
                return;
        }
    }
}
