package app.edit;

import android.content.Context;

/** Stands for the HiAnalytics SDK's version check task; it has nothing to check here. */
public final class SdkVersionTask implements Task {
    public SdkVersionTask(Context context) {
    }

    @Override
    public void run() {
    }
}
