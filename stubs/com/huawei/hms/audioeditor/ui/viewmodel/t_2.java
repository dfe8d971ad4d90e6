// Stand-in for the HMS audio editor kit's shrunk name of its timeline view model
// (com.huawei.hms.audioeditor.ui.viewmodel.t_2): the letters callers use, over BraveVelViewModel.
package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.a_2;

public class t_2 extends TimelineViewModel {
    public final MutableLiveData<String> q = selectedAssetId;
    public final MutableLiveData<String> r = assetName;
    public final MutableLiveData<Boolean> v = saved;
    public boolean H;
    /** u: the kit keeps the asset list as it is while true (nothing here sets it); K: the lanes by index. */
    public final MutableLiveData<Boolean> u = new MutableLiveData<>(false);
    public final Lanes K = new Lanes();

    public final class Lanes {
        public a_2 d(int index) {
            return laneContainer.d(index);
        }
    }

    /** Reloads the asset list of every lane. */
    public void d() {
        refreshAssetList();
    }

    /** The asset list of one lane (loop false: posted). */
    public void i(a_2 lane, boolean loop) {
        collectAssets(lane, loop);
    }

    public t_2(@NonNull Application application) {
        super(application);
    }

    /** Every asset on the lanes, lane by lane. */
    public java.util.List<HAEAsset> l() {
        java.util.ArrayList<HAEAsset> assets = new java.util.ArrayList<>();
        if (laneContainer != null) {
            for (com.huawei.hms.audioeditor.sdk.lane.HAELane lane : laneContainer.getLanes()) {
                assets.addAll(lane.e);
            }
        }
        return assets;
    }

    /** Adds the audio file at path as a clip named name. */
    public void j(String name, String path, boolean loop) {
        addAudioAsset(name, path, loop);
    }

    /** Selects the asset with the given id ("" for none). */
    public void m(String id) {
        setSelectedAssetId(id);
    }

    public HAEAsset o() {
        return getSelectedAsset();
    }

    public a_2 b() {
        return getSelectedLane();
    }

    /** The waveform cache is ready: redraw the lanes. */
    public void e() {
        refreshLanes();
    }
}
