/*
 * A single click listener serves two adapters, and the constructor fixes type: 0 for
 * AudioExtractAdapter rows holding a MediaInfo, 1 for H rows holding a MaterialItem. For type 0,
 * the tap writes the position and item into the activity reached through the adapter's r listener,
 * restyles that activity's v view and moves the adapter's s. For type 1, an item with a local file
 * toggles z.A in the fragment and posts values through E. An item without one sets z.A to this
 * position and then either queries a download URL or passes the entry to the fragment's callback.
 */
package app.ui.adapter;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.AudioExtractAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment$b;
import com.huawei.hms.videoeditor.ui.material.H;

import java.util.Map;

import extract.AudioExtractListener;

import app.materials.listeners.EffectCallback;
import app.materials.listeners.KeyFrameSnapshot;
import app.audio2.VolumeDispatcher;
import app.materials2.MaterialsManager;
import app.media.MediaInfo;
import material.MaterialItem;
import app.utils2.CommonUtils;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Holds a MediaInfo when type is 0 and a MaterialItem otherwise, and onClick casts it
     * according to type.
     */
    public final Object item;

    public final RecyclerView.Adapter adapter;

    public final int position;
    public final int type; // 0 for AudioExtractAdapter and 1 for H

    @Override
    public void onClick(View v) {
        // Any type other than 0 takes the H branch, because case 1 shares its body with default.
        switch (type) {
            case 0: // AudioExtractAdapter click
                AudioExtractAdapter adapter = (AudioExtractAdapter) this.adapter;
                MediaInfo item = (MediaInfo) this.item;
                // adapter.r must be an AudioExtractListener; any other type throws
                // ClassCastException here.
                AudioExtractListener clickListener = (AudioExtractListener) adapter.r;
                clickListener.activity.w = position;
                clickListener.activity.x = item;
                clickListener.activity.v.setBackgroundResource(R.drawable.background_card_selector);
                clickListener.activity.v.setTextColor(clickListener.activity.getResources().getColor(R.color.white));
                // The previous s row and the new row are both redrawn; if the same row is tapped
                // again, it is notified twice.
                int lastPosition = adapter.s;
                adapter.s = position;
                adapter.notifyItemChanged(lastPosition);
                adapter.notifyItemChanged(position);
                break;
            
            case 1: // H click
            default:
                H adapter2 = (H) this.adapter;
                MaterialItem item2 = (MaterialItem) this.item;
                if (adapter2.B != null) {
                    // Items without a local file (except id "-1") have to be downloaded first
                    boolean isReady = !(CommonUtils.isBlank(item2.localPath) && !item2.id.equals("-1"));
                    
                    // E.g. a blank localPath with id "5" makes isReady false, a blank localPath
                    // with id "-1" makes it true, and any non-blank localPath makes it true.
                    if (isReady) {
                        EffectItemFragment$b itemClickListener = (EffectItemFragment$b) adapter2.B;
                        int oldPosition = itemClickListener.this$0.z.A;
                        itemClickListener.this$0.N = position;
                        // Tapping the row that already equals z.A sets A to -1, redraws that row
                        // and posts TRUE to E.q. E.g. with A=3, tapping row 3 leaves A=-1.
                        if (oldPosition == position) {
                            itemClickListener.this$0.E.q.postValue(Boolean.TRUE);
                            itemClickListener.this$0.z.A = -1;
                            itemClickListener.this$0.z.notifyItemChanged(position);
                        }
                        // A different row becomes z.A. The old row is redrawn only if the old A
                        // was not -1, E.p receives H's entry at position, and E.q receives FALSE.
                        // Since oldPosition is a local, this branch and the one above never both
                        // run.
                        if (oldPosition != position) {
                            itemClickListener.this$0.z.A = position;
                            if (oldPosition != -1) {
                                itemClickListener.this$0.z.notifyItemChanged(oldPosition);
                            }
                            itemClickListener.this$0.z.notifyItemChanged(position);
                            itemClickListener.this$0.E.p.postValue(itemClickListener.this$0.H.get(position));
                            itemClickListener.this$0.E.q.postValue(Boolean.FALSE);
                        }
                    } else if (!adapter2.v.containsKey(item2.id)) {
                        EffectItemFragment$b itemClickListener2 = (EffectItemFragment$b) adapter2.B;
                        // Nothing happens when the fragment's H list is null or empty, or when its
                        // entry at position is null.
                        if (itemClickListener2.this$0.H == null || itemClickListener2.this$0.H.isEmpty()) {
                            return;
                        }
                        MaterialItem downLoadVideoEffectInfoBean = (MaterialItem) itemClickListener2.this$0.H.get(position);
                        if (downLoadVideoEffectInfoBean == null) {
                            return;
                        }
                        System.currentTimeMillis();
                        int ignored = EffectItemFragment.O;
                        // J keeps the old A so that both branches below can pass the old and the
                        // new positions on.
                        itemClickListener2.this$0.J = itemClickListener2.this$0.z.A;
                        itemClickListener2.this$0.z.A = position;
                        int oldPos = itemClickListener2.this$0.J;
                        if (oldPos != -1) {
                            itemClickListener2.this$0.z.notifyItemChanged(oldPos);
                        }
                        itemClickListener2.this$0.z.notifyItemChanged(position);
                        // With no downloadUrl, a URL query for the entry's id goes to
                        // MaterialsManager.queryDownloadUrl, along with a KeyFrameSnapshot that
                        // holds the callback, the entry and both positions. With a downloadUrl,
                        // the entry is put into z.v unless its id is already there, and
                        // onEffectSelected runs directly.
                        if (TextUtils.isEmpty(downLoadVideoEffectInfoBean.downloadUrl)) {
                            int previousPosition = itemClickListener2.this$0.J;
                            EffectCallback callback = itemClickListener2.this$0.F.s;
                            // In both branches, a null F.s skips the call, even though A has
                            // already moved and the rows have been redrawn.
                            if (callback != null) {
                                VolumeDispatcher request = new VolumeDispatcher(1);
                                request.target = downLoadVideoEffectInfoBean.id;
                                MaterialsManager.queryDownloadUrl(request, new KeyFrameSnapshot(callback, downLoadVideoEffectInfoBean, previousPosition, position));
                            }
                        } else {
                            Map map = itemClickListener2.this$0.z.v;
                            if (!map.containsKey(downLoadVideoEffectInfoBean.id)) {
                                map.put(downLoadVideoEffectInfoBean.id, downLoadVideoEffectInfoBean);
                            }
                            int previousPosition = itemClickListener2.this$0.J;
                            EffectCallback callback = itemClickListener2.this$0.F.s;
                            if (callback != null) {
                                callback.onEffectSelected(previousPosition, position, downLoadVideoEffectInfoBean);
                            }
                        }
                    }
                }
                break;
        }
    }

    public ItemClickListener(AudioExtractAdapter adapter, int position, MediaInfo item) {
        this.type = 0;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    public ItemClickListener(H adapter, MaterialItem item, int position) {
        this.type = 1;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
