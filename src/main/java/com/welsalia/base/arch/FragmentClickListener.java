package com.welsalia.base.arch;

import android.view.View;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioFadeInOutPanelFragment;

import action.FadeAction;

/** Sure clicks of the editor panels, chosen by kind; 1: the fade panel writes its fades into the selected clip (an edit undo takes back). */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            AudioFadeInOutPanelFragment f = (AudioFadeInOutPanelFragment) target;
            HAEAsset asset = f.fadeViewModel.n.o();
            if (asset instanceof AudioAsset) {
                AudioAsset clip = (AudioAsset) asset;
                new FadeAction(clip, f.fadeInMillis, f.fadeOutMillis).execute();
                f.fadeViewModel.o = clip.fadeInMs;
                f.fadeViewModel.p = clip.fadeOutMs;
            }
            f.q.navigate(R.id.audioEditMenuFragment);
        }
    }
}
