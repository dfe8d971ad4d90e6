package app.ui.dispatch2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerAnimationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView;
import com.huawei.hms.videoeditor.ui.material.Oa;

import app.media.AnimationData;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Runs one of several deferred tasks on its target, chosen by kind.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    
    public DispatchRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
    }
    
    public final void run() {
      StickerAnimationPanelFragment stickerAnimationPanelFragment;
      long l;
      // Only kind 0 breaks out to the call after the switch; every other case returns. Any kind
      // other than 0, 1 or 2 treats the target as a BaseTrackView.
      switch (this.kind) {
        default:
          ((BaseTrackView)this.target).invalidate();
          return;
        case 2:
          stickerAnimationPanelFragment = (StickerAnimationPanelFragment)this.target;
          // The start time comes from the first non-null entry of W under keys 3, 0, then 1. If
          // none exists, it comes from B.Z, or is 0 when B is null.
          if (stickerAnimationPanelFragment.W.get(Integer.valueOf(3)) != null) {
            l = ((AnimationData)stickerAnimationPanelFragment.W.get(Integer.valueOf(3))).startTime;
          } else if (stickerAnimationPanelFragment.W.get(Integer.valueOf(0)) != null) {
            l = ((AnimationData)stickerAnimationPanelFragment.W.get(Integer.valueOf(0))).startTime;
          } else if (stickerAnimationPanelFragment.W.get(Integer.valueOf(1)) != null) {
            l = ((AnimationData)stickerAnimationPanelFragment.W.get(Integer.valueOf(1))).startTime;
          } else {
            Oa editorTimeline = stickerAnimationPanelFragment.B;
            if (editorTimeline != null) {
              l = editorTimeline.Z;
            } else {
              l = 0L;
            } 
          } 
          // The time is applied only when B is set, and P.assetId only when P is set as well.
          if (stickerAnimationPanelFragment.B != null) {
            stickerAnimationPanelFragment.B.E(l);
            if (stickerAnimationPanelFragment.P != null)
              stickerAnimationPanelFragment.B.I(stickerAnimationPanelFragment.P.assetId); 
          } 
          return;
        case 1: {
          // Notify listeners that the video surface is gone, then release it
          SphericalGLSurfaceView sphericalView = (SphericalGLSurfaceView)this.target;
          // Listeners hear of the loss while the surface is still valid, and it is released only
          // afterwards. ExoPlayer keeps these fields private.
          Surface surface = (Surface) field(sphericalView, "surface", null, false);
          if (surface != null) {
            for (SphericalGLSurfaceView.VideoSurfaceListener listener : (List<SphericalGLSurfaceView.VideoSurfaceListener>) field(sphericalView, "videoSurfaceListeners", null, false))
              listener.onVideoSurfaceDestroyed(surface);
          }
          SurfaceTexture surfaceTexture = (SurfaceTexture) field(sphericalView, "surfaceTexture", null, false);
          if (surfaceTexture != null)
            surfaceTexture.release();
          if (surface != null)
            surface.release();
          // Clearing both fields makes a repeat run skip the notify and release steps.
          field(sphericalView, "surfaceTexture", null, true);
          field(sphericalView, "surface", null, true);
          return;
        }
        case 0:
          break;
      } 
      ((SsMediaSource)this.target).w();
    }
  
    /** Reads (or, when set, writes) a private field of the view. */
    private static Object field(Object owner, String name, Object value, boolean set) {
      try {
        Field f = SphericalGLSurfaceView.class.getDeclaredField(name);
        f.setAccessible(true);
        if (set) {
          f.set(owner, value);
          return null;
        }
        return f.get(owner);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }
