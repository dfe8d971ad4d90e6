/*
 * Gathers resource names from every lane of an HVETimeLine into one sorted list without
 * duplicates. It walks four groups in turn: the a_2 lanes from k(), a list of b lanes built from
 * o() plus the w, x and v lanes, the VideoLane2 lanes from p() with their own effects, and the
 * effect lanes from l(). Each group adds asset z values, effect options.b values and, where
 * present, canvas and word-asset values to one shared list. A TreeSet deduplicates and sorts that
 * list at the end.
 */
package app.log;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECanvas;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;
import com.huawei.hms.videoeditor.sdk.lane.a_2;
import com.huawei.hms.videoeditor.sdk.lane.b;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

/**
 * 遍历timeline收集资源名称
 */
public final class TimelineResourceCollector {

    /**
     * 收集资源名称
     *
     * @param line timeLine
     * @return 所有包含在timeline中的素材名称（去重并排序）
     */
    public static ArrayList<String> collectResourceNames(HVETimeLine line) {
        // Duplicates are allowed here; they are removed only at the end.
        ArrayList<String> result = new ArrayList<>();
        // A null timeline yields an empty list, never null.
        if (line == null) {
            LogUtil.logInfo("input dataProject is null");
            return result;
        }

        // 遍历轨道素材
        for (a_2 videoLane : line.k()) {
            // Lanes with null assets are skipped. Each asset found must have a non-null effects
            // list, and each effect a non-null options, because both are dereferenced without
            // checks.
            if (videoLane.assets == null) {
                continue;
            }

            for (HVEAsset hveAsset : videoLane.assets) {
                // Only non-empty values without a "-" are kept, so a z such as "a-b" is dropped.
                // The same filter applies to every effect.options.b below.
                if (!TextUtils.isEmpty(hveAsset.z) && !hveAsset.z.contains("-")) {
                    result.add(hveAsset.z);
                }

                // 资产特效
                for (HVEEffect effect : hveAsset.effects) {
                    if (!TextUtils.isEmpty(effect.options.b) && !effect.options.b.contains("-")) {
                        result.add(effect.options.b);
                    }
                }
            }
        }

        // The o() lanes come first, then w, x and v, each added only when non-null. The order
        // affects only iteration, since the result is sorted anyway.
        ArrayList<b> totalAudioLanes = new ArrayList<>();
        totalAudioLanes.addAll(line.o());

        b effectLane0 = line.w;
        if (effectLane0 != null) {
            totalAudioLanes.add(effectLane0);
        }

        b effectLane1 = line.x;
        if (effectLane1 != null) {
            totalAudioLanes.add(effectLane1);
        }

        b recordLane = line.v;
        if (recordLane != null) {
            totalAudioLanes.add(recordLane);
        }

        // 遍历可包含文字素材的轨道
        for (b audioLane : totalAudioLanes) {
            if (audioLane.assets == null) {
                continue;
            }

            // Every asset in these lanes is cast to HVEEffectAsset below to read its canvas, so any other
            // asset type throws ClassCastException.
            for (HVEAsset assetItem : audioLane.assets) {
                if (!TextUtils.isEmpty(assetItem.z) && !assetItem.z.contains("-")) {
                    result.add(assetItem.z);
                }

                // 花字
                if (assetItem instanceof HVEWordAsset) {
                    // O0() may return null, so the style is checked before A is read.
                    HVEWordAsset wordAsset = (HVEWordAsset) assetItem;
                    HVEWordStyle hveWordStyle = wordAsset.O0();
                    // Word-style, h0/j0/i0 and animation values are only checked for emptiness.
                    // Unlike z and options.b, they are kept even when they contain "-".
                    if (hveWordStyle != null && !TextUtils.isEmpty(hveWordStyle.A)) {
                        result.add(hveWordStyle.A);
                    }

                    if (wordAsset.h0 != null && !TextUtils.isEmpty(wordAsset.h0.value)) {
                        result.add(wordAsset.h0.value);
                    }

                    if (wordAsset.j0 != null && !TextUtils.isEmpty(wordAsset.j0.value)) {
                        result.add(wordAsset.j0.value);
                    }

                    if (wordAsset.i0 != null && !TextUtils.isEmpty(wordAsset.i0.value)) {
                        result.add(wordAsset.i0.value);
                    }

                    // Collects the non-null l0, m0 and n0 animations so that one loop can read
                    // each one's e.b.
                    ArrayList<TextAnimation> wordAssetAnimations = new ArrayList<>();
                    if (wordAsset.l0 != null) {
                        wordAssetAnimations.add(wordAsset.l0);
                    }

                    if (wordAsset.m0 != null) {
                        wordAssetAnimations.add(wordAsset.m0);
                    }

                    if (wordAsset.n0 != null) {
                        wordAssetAnimations.add(wordAsset.n0);
                    }

                    for (TextAnimation animation : wordAssetAnimations) {
                        if (animation.e != null && !TextUtils.isEmpty(animation.e.b)) {
                            result.add(animation.e.b);
                        }
                    }
                }

                // 画布
                HVECanvas hveCanvas = ((HVEEffectAsset) assetItem).canvas;
                // Canvas values also skip the "-" filter.
                if (hveCanvas != null && !TextUtils.isEmpty(hveCanvas.value)) {
                    result.add(hveCanvas.value);
                }

                // 资产特效
                for (HVEEffect effect : assetItem.effects) {
                    if (!TextUtils.isEmpty(effect.options.b) && !effect.options.b.contains("-")) {
                        result.add(effect.options.b);
                    }
                }
            }
        }

        // 遍历轨道素材及轨道特效
        for (VideoLane2 videoLane : line.p()) {
            // A null assets list skips only the assets. The lane's effects are still read below
            // and must be non-null.
            if (videoLane.assets != null) {
                // The same HVEEffectAsset cast applies here, so every asset in assets must be one.
                for (HVEAsset assetItem : videoLane.assets) {
                    if (!TextUtils.isEmpty(assetItem.z) && !assetItem.z.contains("-")) {
                        result.add(assetItem.z);
                    }

                    // 画布
                    HVECanvas hveCanvas = ((HVEEffectAsset) assetItem).canvas;
                    if (hveCanvas != null && !TextUtils.isEmpty(hveCanvas.value)) {
                        result.add(hveCanvas.value);
                    }

                    // 资产特效
                    for (HVEEffect effect : assetItem.effects) {
                        if (!TextUtils.isEmpty(effect.options.b) && !effect.options.b.contains("-")) {
                            result.add(effect.options.b);
                        }
                    }
                }
            }

            for (HVEEffect effect : videoLane.effects) {
                if (!TextUtils.isEmpty(effect.options.b) && !effect.options.b.contains("-")) {
                    result.add(effect.options.b);
                }
            }
        }

        // 遍历特效轨道
        for (HVEEffectLane effectLane : line.l()) {
            // Effect lanes with a null r list are skipped, and each effect's options must be
            // non-null.
            if (effectLane.r == null) {
                continue;
            }

            for (HVEEffect hveEffect : effectLane.r) {
                String effectUuid = hveEffect.options.b;
                if (!TextUtils.isEmpty(effectUuid) && !effectUuid.contains("-")) {
                    result.add(effectUuid);
                }
            }
        }

        // 去重并排序
        Set<String> set = new TreeSet<>(result);
        return new ArrayList<>(set);
    }
}
