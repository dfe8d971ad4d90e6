// Stand-in for the HMS audio editor SDK's audio lane (com.huawei.hms.audioeditor.sdk.lane.a_2).
package com.huawei.hms.audioeditor.sdk.lane;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;

import app.audio2.AudioFrameBatch;
import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends HAELane {
    /** Lane mode (0 single, 2 multi-track). */
    public int mode;

    /** The lane's kind (h, set by t): the edit menu's delete redraws the lanes when an emptied lane's was 3. */
    public int h;

    public void t(int kind) {
        this.h = kind;
    }

    public a_2(int index) {
        super(index);
    }

    public void v(int mode) {
        this.mode = mode;
    }

    /** Adds a clip, keeping the lane in start order and the clips' index and lane fields current. */
    public void add(HAEAsset asset) {
        asset.laneIndex = d;
        int at = 0;
        while (at < assets.size() && assets.get(at).startTime <= asset.startTime) {
            at++;
        }
        assets.add(at, asset);
        reindex();
    }

    /** Takes a clip off, keeping the other clips' index fields current. */
    public void remove(HAEAsset asset) {
        assets.remove(asset);
        reindex();
    }

    private void reindex() {
        for (int i = 0; i < assets.size(); i++) {
            assets.get(i).index = i;
        }
    }

    /** The clips of list that overlap [from, to] on the timeline. */
    public List<HAEAsset> g(List<HAEAsset> list, long from, long to) {
        List<HAEAsset> out = new ArrayList<>();
        for (HAEAsset asset : list) {
            if (asset.startTime <= to && asset.endTime >= from) {
                out.add(asset);
            }
        }
        return out;
    }

    /** The lane's 40 ms chunk at t (ms): its clips that cover t, rendered by their engines and mixed. */
    public AudioFrameBatch h(long t) {
        List<AudioFrameBatch> chunks = new ArrayList<>();
        for (HAEAsset asset : g(assets, t, t)) {
            if (asset instanceof AudioAsset && t < asset.endTime) {
                AudioAsset clip = (AudioAsset) asset;
                AudioFrameBatch chunk = clip.processor.applyEffects((long) ((t - clip.startTime) * clip.speed + clip.trimIn));
                if (chunk != null && chunk.frames != null && !chunk.frames.isEmpty() && chunk.frames.get(0) != null) {
                    chunks.add(chunk);
                }
            }
        }
        return new timeline.LaneContainer.Mixer().mix(chunks);
    }
}
