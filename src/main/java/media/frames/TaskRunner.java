/*
 * Runs one of two jobs on its target, chosen by mode. Mode 0 opens its own extractor on the
 * payload path, reads every sample time into a FrameDecoder's table through indexTimestamps, and
 * then marks that decoder fully scanned. Any other mode takes the size from an HVEEffectAsset's
 * transform and builds crop rectangles for a MediaCropImageFragment.
 */
package media.frames;

import android.graphics.RectF;
import android.view.View;

import app.log.LogUtil;
import app.log.MediaFormats;
import callback.CanvasOverlay;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.engine.extractor.HmcMediaExtractor;
import com.huawei.hms.videoeditor.ui.mediacrop.fragment.MediaCropImageFragment;

import java.io.IOException;
import java.util.ArrayList;

public final class TaskRunner implements Runnable {

    public final int mode;
    public final Object target;
    public final Object payload;

    public TaskRunner(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {

            // Codec_Time
            case 0: {
                String name = "Codec_Time";
                Thread.currentThread().setName(name);

                // Opened separately from the decoder's own extractors. g() is called on it in
                // finally, even when opening fails.
                HmcMediaExtractor extractor = new HmcMediaExtractor();

                try {
                    extractor.j((String)payload);
                    MediaFormats.selectTrack(extractor, "video/", true);
                    ArrayList timestampList = new ArrayList();

                    // Times are flushed in batches at each sample where b() returns 1, and the
                    // rest after the loop. Each flush sorts only its own batch.
                    while (extractor.c() >= 0L) {
                        if (extractor.b() == 1) {
                            ((FrameDecoder)this.target).indexTimestamps(timestampList);
                        }

                        long pts = extractor.c();
                        timestampList.add(pts);
                        extractor.a();
                    }
                    ((FrameDecoder)this.target).indexTimestamps(timestampList);
                } catch (IOException e) {
                    LogUtil.logInfo("Error : " + e.getMessage());
                } finally {
                    extractor.g();
                }
                FrameDecoder decoder = (FrameDecoder)this.target;
                LogUtil.logDebug("get video time finished");
                // Set even after an IOException, since it follows the try block.
                decoder.allSamplesScanned = true;
                return;
            }

            // MediaCropImageFragment
            default: {
                ((MediaCropImageFragment)this.target).B.setVisibility(View.VISIBLE);
                ((MediaCropImageFragment)this.target).B.setLayerType(2, null);
                // Only an HVEEffectAsset payload passes this cast. With no transform or no size,
                // only the visibility and layer calls take effect.
                CanvasOverlay frameOverlay = ((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset)(HVEAsset) payload).transform;
                if (frameOverlay != null && frameOverlay.getSize() != null) {
                    ((MediaCropImageFragment)this.target).n0 = frameOverlay.getSize().width;
                    ((MediaCropImageFragment)this.target).o0 = frameOverlay.getSize().height;
                    ((MediaCropImageFragment)this.target).V = new RectF(0.0F, 0.0F, ((MediaCropImageFragment)this.target).n0, ((MediaCropImageFragment)this.target).o0);
                    RectF newV = new RectF(((MediaCropImageFragment)this.target).V);
                    // When scaleX, scaleY, translateX and translateY of M are all zero, V is
                    // passed as both rectangles.
                    if (((MediaCropImageFragment)this.target).M.scaleX == 0.0F && ((MediaCropImageFragment)this.target).M.scaleY == 0.0F && ((MediaCropImageFragment)this.target).M.translateX == 0.0F && ((MediaCropImageFragment)this.target).M.translateY == 0.0F) {
                        RectF currentRect = ((MediaCropImageFragment)this.target).V;
                        ((MediaCropImageFragment)this.target).B.d(currentRect, currentRect, 0);
                    } else {
                        float translateY = (float)((MediaCropImageFragment)this.target).M.translateY * ((MediaCropImageFragment)this.target).o0;
                        float bottom = (float)((MediaCropImageFragment)this.target).M.scaleY * ((MediaCropImageFragment)this.target).o0;
                        float left = (float)((MediaCropImageFragment)this.target).M.translateX * ((MediaCropImageFragment)this.target).n0;
                        float right = (float)((MediaCropImageFragment)this.target).M.scaleX * ((MediaCropImageFragment)this.target).n0;
                        // For n0=1000 and o0=500, with translateX 0.1, scaleX 0.6, translateY 0.2
                        // and scaleY 0.7, the locals are right 600, left 100, translateY 100 and
                        // bottom 350. This gives RectF(600, 400, 100, 150).
                        RectF rectF2 = new RectF(right, ((MediaCropImageFragment)this.target).o0 - translateY, left, ((MediaCropImageFragment)this.target).o0 - bottom);
                        // V spans 0 to n0, so this mirrors x. In the example, left becomes 900 and
                        // right becomes 400.
                        if (((MediaCropImageFragment)this.target).M.locked) {
                            rectF2.left = ((MediaCropImageFragment)this.target).V.width() - left;
                            rectF2.right = ((MediaCropImageFragment)this.target).V.width() - right;
                        }

                        // This mirrors y. In the example, top becomes 350 and bottom becomes 100.
                        if (((MediaCropImageFragment)this.target).M.hidden) {
                            rectF2.top = ((MediaCropImageFragment)this.target).V.height() - (((MediaCropImageFragment)this.target).o0 - bottom);
                            rectF2.bottom = ((MediaCropImageFragment)this.target).V.height() - (((MediaCropImageFragment)this.target).o0 - translateY);
                        }

                        RectF rectF = new RectF(rectF2);
                        ((MediaCropImageFragment)this.target).B.d(rectF, ((MediaCropImageFragment)this.target).V, 0);
                    }

                    ((MediaCropImageFragment)this.target).B.b();
                }
            }
        }

    }

}
