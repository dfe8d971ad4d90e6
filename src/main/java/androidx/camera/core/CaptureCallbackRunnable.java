/*
 * Runs one of three actions chosen by which, with three typed arguments. 0 passes an ImageCapture,
 * Executor and capture callback to ImageCapture.d, and 1 reports a DRM session error to a
 * listener. Any other value calls X() on the fragment's B, then scans the children of y in order
 * for a text view tagged with the given string. The first match is updated from an effect asset,
 * and the scan stops there.
 */
package androidx.camera.core;

import android.view.View;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment$j;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.TextDefaultView;

import app.utils2.CommonUtils;

import java.util.concurrent.Executor;

public final class CaptureCallbackRunnable implements Runnable {

    public final int which;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The arguments are cast per case, so a wrong type for the chosen which throws
     * ClassCastException in run.
     */
    public CaptureCallbackRunnable(int which, Object first, Object second, Object third) {
        this.which = which;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int which = this.which;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // index walks the children of y in the default case.
        int index = 0;
        switch (which) {
            case 0:
                ImageCapture.d((ImageCapture) first, (Executor) second, (ImageCapture.OnImageCapturedCallback) third);
                return;
            case 1:
                DrmSessionEventListener listener = (DrmSessionEventListener) first;
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) second;
                Exception exc = (Exception) third;
                // The listener is told of the error with the dispatcher's window and period.
                listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, exc);
                return;
            default:
                MaterialEditFragment$j observer = (MaterialEditFragment$j) first;
                String str = (String) second;
                com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset asset = (com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) third;
                MaterialEditFragment materialEditFragment = observer.this$0;
                materialEditFragment.B.X();
                while (true) {
                    // The child count is read on each pass; when no child matches, the method ends
                    // with nothing updated.
                    if (index < materialEditFragment.y.getChildCount()) {
                        View childAt = materialEditFragment.y.getChildAt(index);
                        if (childAt instanceof TextDefaultView) {
                            TextDefaultView textDefaultView = (TextDefaultView) childAt;
                            // Views with a null or empty tag are skipped before the comparison,
                            // and each tag is cast to String.
                            if (!CommonUtils.isEmpty((String) textDefaultView.getTag()) && str.equals(textDefaultView.getTag())) {
                                textDefaultView.c(true, false, false, true);
                                // The view is retagged with asset.assetId, so a later lookup by the old
                                // str no longer finds it.
                                textDefaultView.setTag(asset.assetId);
                                // Geometry is refreshed from the asset's corners, size and
                                // rotation after the view is retagged.
                                textDefaultView.a(asset.getCorners(), asset.getSize(), asset.transform.rotation);
                                return;
                            }
                        }
                        index++;
                    } else {
                        return;
                    }
                }
        }
    }
}
