package app.ui.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.analytics.event.MaterialDownloadEvent;
import app.analytics.event.MaterialOperateEvent;
import material.MaterialItem;
import app.parser.ResultParser;
import app.utils2.CommonUtils;

import com.huawei.hms.videoeditor.ui.mediaeditor.canvas.i_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment;

public final class CanvasItemClickListener implements View.OnClickListener {
   public final i_2 host;
   public final MaterialItem item;
   public final int position;
   public final int itemIndex;
   public final ImageView imageView;
   public final ProgressBar progressBar;

   public CanvasItemClickListener(i_2 canvasController, MaterialItem materialItem, int position, int index, ImageView imageView, ProgressBar progressBar) {
      this.host = canvasController;
      this.item = materialItem;
      this.position = position;
      this.itemIndex = index;
      this.imageView = imageView;
      this.progressBar = progressBar;
   }

   @Override
   public final void onClick(View view) {
      i_2 controller = host;
      MaterialItem info = item;
      int lastPosition = position;
      int index = itemIndex;
      ImageView icon = imageView;
      ProgressBar loading = progressBar;
      // Both branches cast A to CanvasBackgroundFragment.c, so any other type stored there throws
      // ClassCastException.
      if (controller.A != null) {
         if (!CommonUtils.isBlank(info.localPath)) {
            // Material is available locally: reset the other selections and apply it
            CanvasBackgroundFragment.c param = (CanvasBackgroundFragment.c) controller.A;
            param.outer.s0 = false;
            param.outer.N();
            param.outer.o0 = 0;
            param.outer.F.setVisibility(View.VISIBLE);
            com.huawei.hms.videoeditor.ui.mediaeditor.canvas.b canvasAdapter = param.outer.I;
            if (canvasAdapter != null) {
               // -1 is stored to clear the selection, and an old value of -1 skips the row
               // refresh.
               int oldSelection = canvasAdapter.x;
               canvasAdapter.x = -1;
               if (oldSelection != -1) {
                  canvasAdapter.notifyItemChanged(oldSelection);
               }
            }

            param.outer.G.setVisibility(View.VISIBLE);
            com.huawei.hms.videoeditor.ui.mediaeditor.canvas.c_2 secondCanvasAdapter = param.outer.J;
            if (secondCanvasAdapter != null) {
               int oldSelection = secondCanvasAdapter.v;
               secondCanvasAdapter.v = -1;
               if (oldSelection != -1) {
                  secondCanvasAdapter.notifyItemChanged(oldSelection);
               }
            }

            param.outer.m0.setVisibility(View.INVISIBLE);
            param.outer.F.setVisibility(View.VISIBLE);
            param.outer.L(false);
            // The steps below use this entry of N at index, not the captured item whose localPath
            // passed the check above.
            MaterialItem material = (MaterialItem) param.outer.N.get(index);
            if (param.outer.X == -2) {
               param.outer.X = Integer.MIN_VALUE;
               param.outer.Q.setVisibility(View.GONE);
            }

            // Clicking the row that is already selected stops here, with no parse, apply or event.
            // For example, if K.v is 3 and the position is 5, rows 3 and 5 refresh and the
            // material at index is applied.
            int oldPosition = param.outer.K.v;
            if (oldPosition != lastPosition) {
               param.outer.K.v = lastPosition;
               if (oldPosition != -1) {
                  param.outer.K.notifyItemChanged(oldPosition);
               }

               param.outer.K.notifyItemChanged(lastPosition);
               ResultParser parser = ResultParser.parse(material.localPath);
               if (parser != null) {
                  // Static y0 takes the parse result and z0 and x0 are cleared before h receives
                  // y0, the material id (also kept in U) and i0.
                  CanvasBackgroundFragment.y0 = parser.getResult();
                  CanvasBackgroundFragment fragment = param.outer;
                  String materialId = fragment.U = material.id;
                  CanvasBackgroundFragment.z0 = null;
                  CanvasBackgroundFragment.x0 = null;
                  boolean applied = fragment.A.h(CanvasBackgroundFragment.y0, materialId, fragment.i0);
                  MaterialOperateEvent.report(material);
                  // A true result from h reports success and returns. A null parse or a false from
                  // h falls through to the failure report with code 2, and the operate event is
                  // sent only when parsing succeeded.
                  if (applied) {
                     MaterialDownloadEvent.reportDownload(material, true, 0);
                     return;
                  }
               }

               MaterialDownloadEvent.reportDownload(material, false, 2);
            }
         } else if (!controller.w.containsKey(info.id)) {
            CanvasBackgroundFragment.c param = (CanvasBackgroundFragment.c) controller.A;
            param.a(lastPosition, index);
            icon.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
         }

      }
   }

}
