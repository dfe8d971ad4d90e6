/*
 * When the video editor calls a(), hands the tag and effect asset to a CaptureCallbackRunnable
 * posted through runOnUiThread on the enclosing MaterialEditFragment's s. The follow-up work
 * therefore runs on the UI thread whichever thread delivers the callback.
 */
package app.materialedit;

import androidx.camera.core.CaptureCallbackRunnable;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment$j;

public final class EditorReadyListener implements HuaweiVideoEditor.i_2 {
    public final MaterialEditFragment$j owner;
    public final String tag;
    /**
     * Passed through unchanged to the runnable.
     */
    public final HVEEffectAsset item;

    public EditorReadyListener(MaterialEditFragment$j owner, String tag, HVEEffectAsset item) {
        this.owner = owner;
        this.tag = tag;
        this.item = item;
    }

    @Override
    public final void a() {
        MaterialEditFragment$j owner = this.owner;
        String[] strArr = MaterialEditFragment.H;
        owner.this$0.s.runOnUiThread(new CaptureCallbackRunnable(2, owner, tag, item));
    }
}
