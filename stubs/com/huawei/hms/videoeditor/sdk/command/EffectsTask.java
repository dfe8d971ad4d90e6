// Stands in for the HMS video editor SDK, which is not served: the undoable change of a clip's effects that
// the kit's panels make through the clip's own members (its in and out animations, its mask, an effect's removal,
// the chroma key's Reset), as one step.
package com.huawei.hms.videoeditor.sdk.command;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.ArrayList;
import java.util.List;

import history.Action;

public class EffectsTask extends Action {
    private final HVEAsset asset;
    private final Runnable edit;
    private List<HVEEffect> before;
    private List<HVEEffect> after;

    public EffectsTask(HVEAsset asset, Runnable edit) {
        super(60, asset.timeline);
        this.asset = asset;
        this.edit = edit;
    }

    /** Runs the edit; a step only when the clip's effects changed. */
    @Override
    public boolean apply() {
        before = new ArrayList<>(asset.effects);
        edit.run();
        after = new ArrayList<>(asset.effects);
        return !after.equals(before);
    }

    @Override
    public boolean undo() {
        return put(before);
    }

    @Override
    public boolean redo() {
        return put(after);
    }

    private boolean put(List<HVEEffect> effects) {
        asset.effects.clear();
        asset.effects.addAll(effects);
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).index = i;
        }
        return true;
    }
}
