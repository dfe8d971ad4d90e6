// Stands in for the video editor kit's filter panel view model (not in this repository): the filter columns the
// column query found (columns, or the error text), and the filter applied with its strength (g).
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

    /** Puts the filter material (name, path, id) at strength in place of effect's material; the effect itself stays. */
    public static com.huawei.hms.videoeditor.sdk.effect.HVEEffect c(com.huawei.hms.videoeditor.ui.material.Oa timeline,
            com.huawei.hms.videoeditor.sdk.effect.HVEEffect effect, String name, String path, String id, float strength) {
        effect.stringValues.put("name", name);
        effect.stringValues.put("path", path);
        effect.stringValues.put("effect_id", id);
        effect.M(strength, "FILTER_STRENTH_KEY");
        return effect;
    }

    /** Adds the filter material at strength: in place of the clip's filter when onClip, else over start..end on a new effect lane. */
    public static com.huawei.hms.videoeditor.sdk.effect.HVEEffect b(com.huawei.hms.videoeditor.ui.material.Oa timeline,
            com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor editor, com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset asset,
            String name, String path, String id, float strength, long start, long end, boolean replace, boolean onClip) {
        com.huawei.hms.videoeditor.sdk.effect.HVEEffect.EffectOptions options =
                new com.huawei.hms.videoeditor.sdk.effect.HVEEffect.EffectOptions(name, id, path);
        com.huawei.hms.videoeditor.sdk.effect.HVEEffect effect;
        if (onClip && asset != null) {
            effect = com.huawei.hms.videoeditor.sdk.effect.EffectFactory.create(asset.timeline, options);
            if (!asset.g0(effect, com.huawei.hms.videoeditor.sdk.effect.HVEEffect.HVEEffectType.FILTER)) {
                return null;
            }
        } else if (editor != null) {
            effect = new com.huawei.hms.videoeditor.sdk.effect.HVEEffect(new java.lang.ref.WeakReference<>(editor), options,
                    com.huawei.hms.videoeditor.sdk.effect.HVEEffect.HVEEffectType.FILTER);
            if (!editor.m().appendEffectLane().c(effect, start, end - start)) {
                return null;
            }
        } else {
            return null;
        }
        if (effect != null) {
            effect.M(strength, "FILTER_STRENTH_KEY");
        }
        return effect;
    }

    /** Applies item at strength. */
    public void g(MaterialItem item, int strength) {
        applied = item;
        this.strength = strength;
    }
}
