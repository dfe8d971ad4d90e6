/*
 * Callback that, when a() fires, runs a WordAssetUiTask carrying this callback's asset through
 * runOnUiThread on the fragment's o.
 */
package ui.listeners;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;

public final class WordAssetCallback implements HuaweiVideoEditor.i_2 {
    public final WordStickerTransitionListener transition;
    public final HVEWordAsset asset;

    public WordAssetCallback(WordStickerTransitionListener transition, HVEWordAsset asset) {
        this.transition = transition;
        this.asset = asset;
    }

    @Override
    public void a() {
        transition.fragment.o.runOnUiThread(new WordAssetUiTask(this));
    }
}
