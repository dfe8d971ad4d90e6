/*
 * Handles clicks on a material grid cell. It either asks the owning fragment to fetch a material
 * that has no source URL yet, or selects an available one and passes it on. It acts only when the
 * adapter's A flag is set and its callback v exists. It reaches through that callback into the
 * fragment to update the selected position D.u and post the chosen material to E.
 */
package talrolia;

import android.view.View;

import app.media.MediaInfo;

import app.utils2.CommonUtils;

import com.huawei.hms.videoeditor.ui.mediapick.adapter.MaterialItemAdapter;
import com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialItemFragment;
import com.huawei.hms.videoeditor.ui.material.Wa;

import material.MaterialItem;

public final class MaterialItemSelectListener implements View.OnClickListener {
    public final MaterialItemAdapter adapter;
    public final MaterialItem material;
    public final int position;
    public final MediaInfo item;
    public final MaterialItemAdapter.ViewHolder viewHolder;

    public MaterialItemSelectListener(final MaterialItemAdapter adapter, final MaterialItem material,
                                      final int position, final MediaInfo item,
                                      final MaterialItemAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.material = material;
        this.position = position;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.A && adapter.v != null) {
            // A blank sourceUrl with an id other than "-1" counts as not yet available. Unless r
            // already holds the id, the callback is told about this position and the cell hides
            // view r and shows view s.
            if (CommonUtils.isBlank(material.sourceUrl) && !material.id.equals("-1")) {
                if (!adapter.r.containsKey(material.id)) {
                    ((MaterialItemFragment.b) adapter.v).a(position, adapter.A);
                    viewHolder.r.setVisibility(View.INVISIBLE);
                    viewHolder.s.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other material, including id "-1", goes through selection and is passed to
                // the adapter.
                boolean selectMode = adapter.A;
                MaterialItemFragment.b listener = (MaterialItemFragment.b) adapter.v;
                if (selectMode) {
                    // toggle the fragment's selected position and publish the newly selected material
                    int selected = listener.this$0.D.u;
                    MaterialItemFragment fragment = listener.this$0;
                    fragment.K = position;
                    // Clicking the selected cell again clears D.u to -1 and redraws that cell.
                    if (selected == position) {
                        fragment.D.u = -1;
                        fragment.D.notifyItemChanged(position);
                    }
                    // Example: with cell 2 selected, clicking 5 sets D.u to 5, redraws cells 2 and
                    // 5 and posts H entry 5; with nothing selected (-1), only cell 5 redraws.
                    if (selected != position) {
                        fragment.D.u = position;
                        if (selected >= 0) {
                            fragment.D.notifyItemChanged(selected);
                        }
                        fragment.D.notifyItemChanged(position);
                        Wa wa = fragment.E;
                        MaterialItem selectedMaterial = (MaterialItem) fragment.H.get(position);
                        wa.p.postValue(selectedMaterial);
                    }
                }
                // Same fill as the plain click listener; an item that already has a sourcePath is
                // left as it is.
                if (CommonUtils.isBlank(item.sourcePath)) {
                    item.mimeType = (material.fileName != null && material.fileName.contains(".mp4")) ? "video/mp4" : "image";
                    item.codecType = 0;
                    item.sourcePath = material.sourceUrl;
                    item.title = material.title;
                    item.cover = "material";
                }
                // The item reaches adapter.a in this branch even when the click just cleared the
                // selection.
                adapter.a(item);
            }
        }
    }
}
