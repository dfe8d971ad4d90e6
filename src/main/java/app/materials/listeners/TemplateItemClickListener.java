/*
 * Click handler for one text template row. Items that still need fetching go to the listener's
 * a(position), and the row hides imageView and shows view. Other items toggle the selection index
 * stored in the fragment's D and post the chosen item or a cleared flag through E.
 */
package app.materials.listeners;

import android.view.View;
import android.widget.ImageView;

import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment$b;
import com.huawei.hms.videoeditor.ui.material.MaterialAdapter;

import app.utils2.CommonUtils;
import material.MaterialItem;

public final class TemplateItemClickListener implements View.OnClickListener {

    public final MaterialAdapter holder;

    public final MaterialItem material;

    public final int position;

    public final ImageView imageView;

    public final View view;

    public TemplateItemClickListener(MaterialAdapter holder, MaterialItem material, int position, ImageView imageView, View view) {
        this.holder = holder;
        this.material = material;
        this.position = position;
        this.imageView = imageView;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click does nothing.
        if (holder.listener != null) {
            // An item with no local path and an id other than "-1" must be requested first. An id
            // already in contentViews is skipped, so nothing repeats.
            if (CommonUtils.isBlank(material.localPath)
                    && (!material.id.equals("-1"))) {
                if (holder.contentViews.containsKey(material.id)) {
                    return;
                }
                ((TextTemplateItemFragment$b) holder.listener).a(position);
                imageView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            } else {
                TextTemplateItemFragment$b t = (TextTemplateItemFragment$b) holder.listener;
                // selected keeps the previous selection, read before any change, so both the old
                // row and the new row can be redrawn.
                int selected = t.this$0.D.selectedPosition;
                // Tapping the selected row deselects it. selectedPosition becomes -1, r gets true and the row is
                // redrawn.
                if (selected == position) {
                    t.this$0.E.r.postValue(true);
                    t.this$0.D.selectedPosition = -1;
                    t.this$0.D.notifyItemChanged(position);
                }
                // Because selected is a local copy, the deselect branch above never falls into
                // this one. Example: selected is 2 and row 5 is tapped, so selectedPosition
                // becomes 5, rows 2 and 5 are redrawn, item 5 of G goes to E.q and false goes to
                // E.r. With selected at -1, only row 5 is redrawn.
                if (selected != position) {
                    t.this$0.D.selectedPosition = position;
                    if (selected != -1) {
                        t.this$0.D.notifyItemChanged(selected);
                    }
                    t.this$0.D.notifyItemChanged(position);
                    t.this$0.E.q.postValue((MaterialItem) (t.this$0.G.get(position)));
                    t.this$0.E.r.postValue(false);
                }
            }
        }
    }

}
