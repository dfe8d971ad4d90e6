/*
 * Runs one of two jobs, chosen by kind. Kind 0 reads wave data for a file name, hands it to the
 * conversion session with a latch, blocks until the latch opens, and then calls e() on the target.
 * Any other kind puts the Drawable payload into the fragment target. Target and payload must have
 * the types the chosen branch casts to, or the cast throws.
 */
package app.download;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.d_2;

import com.huawei.hms.audioeditor.ui.viewmodel.t_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageEditFragment;

import conversion.ConvertSession;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.log.LogUtil;

public final class TaskRunner implements Runnable{
    public final int kind;

    public final Object target;

    public final Object payload;

    public TaskRunner(int i, Object t, Object s) {
        this.kind = i;
        this.target = t;
        this.payload = s;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                final String filename = (String) (payload);
                final t_2 src = (t_2) (target);
                // The count of 1 means the await below returns after a single countDown.
                final CountDownLatch latch = new CountDownLatch(1);
                ArrayList<ArrayList<Float>> rmsV = d_2.c(filename);
                ConvertSession.Holder.INSTANCE.cacheWaveForm(rmsV, latch);
                try {
                    latch.await();
                    LogUtil.logDebug("get wave cache complete");
                } catch (InterruptedException e) {
                    LogUtil.logInfo("got exception " + e.getMessage());
                    // The interrupt flag is restored, and returning here skips the call to e().
                    Thread.currentThread().interrupt();
                    return;
                }
                // This runs only after the wait completed.
                src.e();
                break;
            // Every kind other than 0 lands here.
            default:
                CoverImageEditFragment fragment = (CoverImageEditFragment) (target);
                Drawable drawable = (Drawable) (payload);
                fragment.A.setImageDrawable(drawable);
                break;
        }
    }

}
