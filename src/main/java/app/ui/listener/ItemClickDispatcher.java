/*
 * One click listener class serves two adapters, selected by kind. Kind 0 treats owner as i_2 and,
 * when A is set and the item id is not in w, calls a(position, itemIndex) and shows the progress
 * bar. Any other kind treats owner as the filter adapter b. For a local filter file it selects the
 * row in P, records the path, id and strength on the panel, then passes the effect under key 0 of
 * e0 to k_2.c or builds one through k_2.b, storing the result back under key 0. Without a local
 * file it calls a(pos, index) the same way as kind 0.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.analytics.event.MaterialDownloadEvent;
import material.MaterialItem;
import media.AppliedFilter;
import app.utils2.CommonUtils;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.mediaeditor.canvas.i_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.k_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment;
import com.huawei.hms.videoeditor.ui.material.Oa;

public final class ItemClickDispatcher implements View.OnClickListener {
   /**
    * 0 selects the canvas branch, and every other value, not only 1, takes the filter branch.
    */
   public final int kind;
   public final com.huawei.hms.videoeditor.ui.common.adapter.comment.d_2 owner;
   public final MaterialItem item;
   public final int position;
   public final int itemIndex;
   public final ImageView imageView;
   public final ProgressBar progressBar;

   public ItemClickDispatcher(com.huawei.hms.videoeditor.ui.common.adapter.comment.d_2 ownerAdapter, MaterialItem materialItem, int position, int index, ImageView imageView, ProgressBar progressBar, int selector) {
      this.kind = selector;
      this.owner = ownerAdapter;
      this.item = materialItem;
      this.position = position;
      this.itemIndex = index;
      this.imageView = imageView;
      this.progressBar = progressBar;
   }

   @Override
   public final void onClick(View view) {
      int selector = kind;
      // i stays 0 and serves only as the e0 key read below.
      int i = 0;
      switch (selector) {
         case 0: {
            i_2 controller = (i_2)owner;
            if (controller.A != null) {
               // Unlike CanvasItemClickListener, this branch does not check localPath: whenever
               // the id is missing from w, it calls a.
               if (!controller.w.containsKey(item.id)) {
                  i_2.a_2 param = controller.A;
                  CanvasBackgroundFragment.c canvasListener = (CanvasBackgroundFragment.c)param;
                  canvasListener.a(position, itemIndex);
                  imageView.setVisibility(View.GONE);
                  progressBar.setVisibility(View.VISIBLE);
               }

            }
            break;
         }
         case 1:
         default: {
            com.huawei.hms.videoeditor.ui.mediaeditor.filter.b filter = (com.huawei.hms.videoeditor.ui.mediaeditor.filter.b)owner;
            MaterialItem material = item;
            int pos = position;
            int index = itemIndex;
            ImageView icon = imageView;
            ProgressBar loading = progressBar;
            if (filter.x != null) {
               if (!CommonUtils.isBlank(material.localPath)) {
                  com.huawei.hms.videoeditor.ui.mediaeditor.filter.b.a_2 param = filter.x;
                  FilterPanelFragment.c panelListener = (FilterPanelFragment.c)param;
                  // If index is outside O, the click does nothing at all, because the request
                  // branch below only handles items without a local path.
                  if (index < panelListener.outer.O.size()) {
                     panelListener.outer.L(true);
                     panelListener.outer.Q.setSelected(false);
                     MaterialItem materialItem = (MaterialItem)panelListener.outer.O.get(index);
                     int oldPosition = panelListener.outer.P.v;
                     panelListener.outer.N = materialItem;
                     // Re-clicking the selected row stops after the L(true) call, the Q deselect
                     // and the N assignment. For example, if P.v is 2 and pos is 2 it stops, and
                     // if P.v is 2 and pos is 4, rows 2 and 4 refresh and the filter is applied.
                     if (oldPosition != pos) {
                        panelListener.outer.P.v = pos;
                        if (oldPosition != -1) {
                           panelListener.outer.P.notifyItemChanged(oldPosition);
                        }

                        panelListener.outer.P.notifyItemChanged(pos);
                        if (materialItem != null) {
                           FilterPanelFragment filter2 = panelListener.outer;
                           filter2.S = materialItem.localPath;
                           filter2.U = materialItem.id;
                           // R_2 is divided by 100 into V, so 75 becomes 0.75; the same R_2 is
                           // later passed to B.setProgress.
                           filter2.V = (float)filter2.R_2 / 100.0F;
                           Oa timeline = filter2.G;
                           timeline.E(timeline.Z);
                           // Filter currently applied under key 0, if any
                           HVEEffect currentEffect = panelListener.outer.e0.get(i) != null ? ((AppliedFilter)panelListener.outer.e0.get(i)).effect : null;
                           // Key 1 supplies the time range: its start and end become g0 and h0, or
                           // both are 0 when it is absent. Here they reach only k_2.b.
                           if (panelListener.outer.e0.get(1) != null) {
                              panelListener.outer.g0 = ((AppliedFilter)panelListener.outer.e0.get(1)).effect.getStartTime();
                              panelListener.outer.h0 = ((AppliedFilter)panelListener.outer.e0.get(1)).effect.getEndTime();
                           } else {
                              panelListener.outer.g0 = 0L;
                              panelListener.outer.h0 = 0L;
                           }

                           // S holds the localPath of the entry from O, which can differ from the
                           // clicked item checked earlier; an empty S skips applying and
                           // reporting.
                           if (!TextUtils.isEmpty(panelListener.outer.S)) {
                              panelListener.outer.Y = false;
                              FilterPanelFragment panel = panelListener.outer;
                              panel.T = materialItem.name;
                              // The download outcome depends on whether key 0 already held an
                              // effect, not on the apply that follows. An existing effect reports
                              // true and 0; otherwise the report is false and 2.
                              if (currentEffect != null) {
                                 MaterialDownloadEvent.reportDownload(materialItem, true, 0);
                              } else {
                                 MaterialDownloadEvent.reportDownload(materialItem, false, 2);
                              }

                              filter2 = panelListener.outer;
                              filter2.B.setProgress(filter2.R_2);
                              panelListener.outer.B.invalidate();
                              FilterPanelFragment filter1;
                              HVEEffect newEffect;
                              // An existing key-0 effect goes to k_2.c with the new name, path, id
                              // and strength unless Z is set. Otherwise k_2.b builds one from the
                              // editor, asset f0, range g0 to h0 and flags Y and Z, and Y was set
                              // to false just above.
                              if (currentEffect != null && !panelListener.outer.Z) {
                                 filter1 = panelListener.outer;
                                 filter2 = filter1;
                                 k_2 applier = filter1.H;
                                 Oa panelTimeline = panelListener.outer.G;
                                 HVEEffect effectToUpdate = currentEffect;
                                 String name = filter1.T;
                                 String path = filter2.S;
                                 String id = filter2.U;
                                 float strength = filter2.V;
                                 applier.getClass();
                                 newEffect = k_2.c(panelTimeline, effectToUpdate, name, path, id, strength);
                              } else {
                                 filter1 = panelListener.outer;
                                 k_2 applier = filter1.H;
                                 Oa panelTimeline = panelListener.outer.G;
                                 HuaweiVideoEditor editor = filter1.I;
                                 com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset asset = filter1.f0;
                                 String name = filter1.T;
                                 filter2 = panelListener.outer;
                                 String path = filter2.S;
                                 String id = filter2.U;
                                 float strength = filter2.V;
                                 long startTime = filter2.g0;
                                 long endTime = filter2.h0;
                                 boolean flagY = filter2.Y;
                                 boolean flagZ = filter2.Z;
                                 applier.getClass();
                                 newEffect = k_2.b(panelTimeline, editor, asset, name, path, id, strength, startTime, endTime, flagY, flagZ);
                              }

                              // A null result leaves e0 unchanged. Otherwise key 0 is replaced
                              // with the name, path, id, the new effect, its start and end times
                              // and the strength read back through C.
                              if (newEffect != null) {
                                 panelListener.outer.e0.put(0, new AppliedFilter(panelListener.outer.T, panelListener.outer.S, panelListener.outer.U, newEffect, newEffect.getStartTime(), newEffect.getEndTime(), newEffect.C("FILTER_STRENTH_KEY")));
                              }
                           }
                        }
                     }

                     return;
                  }
               } else if (!filter.w.containsKey(material.id)) {
                  ((FilterPanelFragment.c)filter.x).a(pos, index);
                  // The icon is swapped for the progress bar only when a is called, that is when
                  // the id is not yet in w.
                  icon.setVisibility(View.GONE);
                  loading.setVisibility(View.VISIBLE);
               }

            }
            break;
         }
      }
   }
}
