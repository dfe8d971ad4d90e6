/*
 * Runnable that passes the word asset, tagged WORD, to fragment.A.d, then calls c on fragment.w
 * with w.r.
 */
package ui.listeners;

import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.a_2;

public final class WordAssetUiTask implements Runnable {
    public final WordAssetCallback callback;

    public WordAssetUiTask(WordAssetCallback callback) {this.callback = callback;}

    @Override
    public void run() {
        callback.transition.fragment.A.d(new a_2(
            callback.asset, a_2.a_3.WORD));
        // The c call is skipped while r is null.
        if (callback.transition.fragment.w.r != null) {
            callback.transition.fragment.w.c(callback.transition.fragment.w.r);
        }
    }
}
