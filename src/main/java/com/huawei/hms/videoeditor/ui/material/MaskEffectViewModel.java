package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsSdk;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.mediaeditor.preview.view.PreviewView;

import material.MaterialItem;

import manager.EditorManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ViewModel managing the mask effects of the selected asset.
 */
public class MaskEffectViewModel extends AndroidViewModel {

    public final MutableLiveData<Boolean> busy = new MutableLiveData<>(false);

    /**
     * Class posted by {@link #setTargetActivityClass(Class)}.
     */
    public final MutableLiveData<Class<? extends PreviewView>> targetActivityClass = new MutableLiveData<>();

    /**
     * The asset whose mask effects are edited.
     */
    public final MutableLiveData<HVEAsset> selectedAsset = new MutableLiveData<>();

    public final MutableLiveData<MaterialItem> selectedMaterial = new MutableLiveData<>();

    /**
     * Starts as false.
     */
    public final MutableLiveData<Boolean> isEffectEnabled = new MutableLiveData<>(false);

    /**
     * Mask effects already created per asset, keyed by material name.
     */
    public final HashMap<HVEAsset, Map<String, HVEEffect>> maskEffectCache = new HashMap<>();

    public HVEEffect currentMaskEffect = null;

    /**
     * Constructor for MaskEffectViewModel.
     *
     * @param application The global application context.
     */
    public MaskEffectViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts the class to show.
     *
     * @param targetActivityClass The class to post.
     */
    public final void setTargetActivityClass(Class targetActivityClass) {
        this.targetActivityClass.postValue(targetActivityClass);
    }

    /**
     * Looks up or creates the mask effect of a material on an asset.
     *
     * @param asset    Target asset.
     * @param material Selected mask material.
     * @return The mask effect, or null if the asset does not support it or creation failed.
     */
    public final HVEEffect getOrCreateMaskEffect(HVEAsset asset, MaterialItem material) {
        // Every asset passed in gets a cache map, even one that then returns null because it is
        // not an HVEEffectAsset.
        Map<String, HVEEffect> editorEffectMap = maskEffectCache.get(asset);
        if (editorEffectMap == null) {
            editorEffectMap = new HashMap<>();
            maskEffectCache.put(asset, editorEffectMap);
        }

        if (asset instanceof HVEEffectAsset) {
            HVEEffectAsset videoAsset = (HVEEffectAsset) asset;
            // Effects are cached by material name, so two materials with the same name share one
            // effect on an asset.
            HVEEffect effect = editorEffectMap.get(material.name);
            if (effect == null) {
                String effectUUID = material.id;
                String resPath = material.localPath;
                HVEEffect.EffectOptions options = new HVEEffect.EffectOptions(material.name, effectUUID, resPath);
                effect = videoAsset.i0(options, HVEEffect.HVEEffectType.MASK);
                // A failed creation is not cached, so the next call tries to create it again.
                if (effect == null) {
                    return null;
                }
                editorEffectMap.put(material.name, effect);
            } else {
                // A cached effect goes through j0 on the asset instead of being created again with
                // i0.
                videoAsset.j0(effect, HVEEffect.HVEEffectType.MASK);
            }
            return effect;
        } else {
            return null;
        }
    }

    /**
     * Passes the selected item's id to the editor.
     */
    public final void applySelectedMaterial() {
        // Nothing happens unless both an editor and a selected item exist.
        final EditorManager editorManager = EditorManager.Holder.INSTANCE;
        if (editorManager.getEditor() != null && editorManager.getSelectedItem() != null) {
            editorManager.getEditor().applyMaterial(editorManager.getSelectedItem().id);
        }
    }

    /**
     * Removes existing mask effects of the selected asset.
     */
    public final void removeMaskEffects() {
        HVEAsset latestAsset = selectedAsset.getValue();
        if (latestAsset == null) {
            return;
        }
        // A CopyOnWriteArrayList is iterated over a snapshot, so changes made to v during the loop
        // do not break it.
        CopyOnWriteArrayList<HVEEffect> trackEffects = latestAsset.effects;
        if (AnalyticsSdk.isEmptyCollection(trackEffects)) {
            return;
        }
        for (HVEEffect effect : trackEffects) {
            // Only MASK effects are passed to L; effects of other types stay on the asset.
            if (effect.type == HVEEffect.HVEEffectType.MASK) {
                latestAsset.L(effect.index);
            }
        }
    }
}
