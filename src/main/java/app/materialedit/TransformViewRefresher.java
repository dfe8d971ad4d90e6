/*
 * Updates the on-screen transform frame for one effect. After calling X() on the fragment's B, it
 * scans the children of y for the first TransformView tagged with the given tag. It resets that
 * view, retags it with the asset's id and redraws it from the asset's corners, size and rotation.
 */
package app.materialedit;

import android.view.View;

import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment$a;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.TransformView;

import app.utils.AppUtils;

public final class TransformViewRefresher implements Runnable {
    public final MaterialEditFragment$a owner;
    public final String tag;
    public final HVEEffectAsset item;

    @Override
    public final void run() {
        MaterialEditFragment$a owner = this.owner;
        MaterialEditFragment materialEditFragment = owner.this$0;
        // Runs before the search, whether or not a matching view exists.
        materialEditFragment.B.X();
        // Children are scanned in index order and the loop returns after the first match, so later
        // views with the same tag are left as they were.
        for (int i = 0; i < materialEditFragment.y.getChildCount(); i++) {
            View childAt = materialEditFragment.y.getChildAt(i);
            if (childAt instanceof TransformView) {
                TransformView transformView = (TransformView) childAt;
                // Views with an empty tag are skipped before comparing.
                if (!AppUtils.isEmpty((String) transformView.getTag()) && this.tag.equals(transformView.getTag())) {
                    HVEEffectAsset item = this.item;
                    transformView.c(false, false, false, false);
                    // After retagging with item.assetId, a later refresh must search by that value, not
                    // the old tag.
                    transformView.setTag(item.assetId);
                    transformView.a(item.getCorners(), item.getSize(), item.transform.rotation);
                    return;
                }
            }
        }
    }

    public TransformViewRefresher(MaterialEditFragment$a owner, String tag, HVEEffectAsset item) {
        this.owner = owner;
        this.tag = tag;
        this.item = item;
    }
}
