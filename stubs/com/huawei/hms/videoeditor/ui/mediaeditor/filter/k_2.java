// Stands in for the video editor kit's filter panel view model (not in this repository): the filter columns the
// column query found (columns, or the error text), the filter applied with its strength (g), the filter put on
// a clip or an effect lane through the kit's undoable commands (b), and a filter's material replaced on its effect
// lane, one undoable step (c; an effect on no lane any more gets the filter added anew through b).
package com.huawei.hms.videoeditor.ui.mediaeditor.filter;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import material.MaterialItem;
import model.ColumnItem;

public class k_2 {
    public final MutableLiveData<List<ColumnItem>> columns = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();
    public MaterialItem applied;
    public int strength;

    /**
     * Puts the filter material (name, path, id) at strength in place of effect's material, the timeline's label (its
     * options' name) too, as one undoable step; the effect itself stays. An effect on no lane (its adding undone) is let
     * go: the filter is added as a first pick is (b, from the playhead).
     */
    public static com.huawei.hms.videoeditor.sdk.effect.HVEEffect c(com.huawei.hms.videoeditor.ui.material.Oa timeline,
            com.huawei.hms.videoeditor.sdk.effect.HVEEffect effect, String name, String path, String id, float strength) {
        com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor editor = effect.s.get();
        com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane lane = editor.m().t(effect.v);
        if (lane == null || !lane.r.contains(effect)) {
            return b(timeline, editor, null, name, path, id, strength, 0L, 0L, false, false);
        }
        String[] was = {effect.options.a, effect.G("name"), effect.G("path"), effect.G("effect_id")};
        float wasStrength = effect.C("FILTER_STRENTH_KEY");
        return new history.Action(30, effect.s) {
            @Override
            public boolean execute() {
                return put(effect, name, name, path, id, strength);
            }

            @Override
            public boolean undo() {
                return put(effect, was[0], was[1], was[2], was[3], wasStrength);
            }

            @Override
            public boolean redo() {
                return execute();
            }
        }.perform() ? effect : null;
    }

    private static boolean put(com.huawei.hms.videoeditor.sdk.effect.HVEEffect effect, String label, String name,
            String path, String id, float strength) {
        effect.options.a = label;
        effect.stringValues.put("name", name);
        effect.stringValues.put("path", path);
        effect.stringValues.put("effect_id", id);
        effect.M(strength, "FILTER_STRENTH_KEY");
        return true;
    }

    /**
     * Adds the filter material at strength: in place of the clip's filter when onClip (the kit's undoable effect
     * operation), else over start..end on a new effect lane; with no span (the panel's 0..0 when it holds no filter to
     * take one from), from the playhead, 3 s long, as the Effect panel places its effects.
     */
    public static com.huawei.hms.videoeditor.sdk.effect.HVEEffect b(com.huawei.hms.videoeditor.ui.material.Oa timeline,
            com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor editor, com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset asset,
            String name, String path, String id, float strength, long start, long end, boolean replace, boolean onClip) {
        com.huawei.hms.videoeditor.sdk.effect.HVEEffect.EffectOptions options =
                new com.huawei.hms.videoeditor.sdk.effect.HVEEffect.EffectOptions(name, id, path);
        options.type = com.huawei.hms.videoeditor.sdk.effect.HVEEffect.HVEEffectType.FILTER;
        com.huawei.hms.videoeditor.sdk.effect.HVEEffect effect;
        history.Action add;
        if (onClip && asset != null) {
            effect = com.huawei.hms.videoeditor.sdk.effect.EffectFactory.create(asset.timeline, options);
            add = new app.edit.EffectOperation(asset, effect, options.type);
        } else if (editor != null) {
            if (end <= start) {
                start = editor.m().currentTime;
                end = start + 3000L;
            }
            effect = com.huawei.hms.videoeditor.sdk.effect.EffectFactory.create(new java.lang.ref.WeakReference<>(editor), options);
            add = new app.edit.EffectLaneCommand(editor.m().appendEffectLane(), effect, start, end - start);
        } else {
            return null;
        }
        effect.M(strength, "FILTER_STRENTH_KEY");
        return add.perform() ? effect : null;
    }

    /** Applies item at strength. */
    public void g(MaterialItem item, int strength) {
        applied = item;
        this.strength = strength;
    }
}
