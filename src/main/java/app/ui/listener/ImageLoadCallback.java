/*
 * Listens for one material's image load on the canvas host. Each successful load removes the
 * material id from the host's x, and the load that leaves x empty sends one use report with
 * success and code 200. A failed load sends a use report with false and -1 straight away.
 */
package app.ui.listener;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.analytics.event.MaterialUseEvent;
import app.image.ImageLoadListener;
import app.log.LogUtil;
import material.MaterialItem;

import com.bumptech.glide.load.engine.GlideException;
import com.huawei.hms.videoeditor.ui.mediaeditor.canvas.i_2;

public final class ImageLoadCallback implements ImageLoadListener<Drawable> {
   public final i_2 canvasHost;
   public final MaterialItem materialItem;

   public ImageLoadCallback(i_2 canvasController, MaterialItem materialItem) {
      this.canvasHost = canvasController;
      this.materialItem = materialItem;
   }

   @Override
   public final void onResourceReady(Drawable drawable) {
      MaterialItem materialItem = this.materialItem;
      i_2 canvasController = canvasHost;
      // A null material, or an x that is already empty, only logs the same message, so no report
      // is sent.
      if (materialItem != null && canvasController.x.size() != 0) {
         canvasController.x.remove(materialItem.id);
         // Report once the last pending image has loaded
         if (canvasController.x.size() == 0) {
            LogUtil.logWarn("HianalyticsEvent10007 postEvent");
            MaterialUseEvent.reportUse(materialItem, 0, System.currentTimeMillis(), true, 200);
         }
      } else {
         canvasController.getClass();
         LogUtil.logInfo("input materials is null");
      }
   }

   @Override
   public final void onLoadFailed(@Nullable GlideException exception) {
      MaterialItem materialItem = this.materialItem;
      // The result of getClass() is unused; the call only throws a NullPointerException when
      // canvasHost is null.
      canvasHost.getClass();
      MaterialUseEvent.reportUse(materialItem, 0, System.currentTimeMillis(), false, -1);
   }
}
