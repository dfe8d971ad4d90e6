// Stand-in for the HMS audio editor kit's shrunk name of its timeline view model
// (com.huawei.hms.audioeditor.ui.viewmodel.t_2): the letters callers use, over BraveVelViewModel.
package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.a_2;

public class t_2 extends TimelineViewModel {
    public boolean H;
    /** u: the kit keeps the asset list as it is while true (nothing here sets it); K: the lanes by index. */
    public final MutableLiveData<Boolean> u = new MutableLiveData<>(false);
    public final Lanes K = new Lanes();

    public final class Lanes {
        /** Under the edit menu's names: a lane by index, every lane, a redraw, the play position, the span. */
        public a_2 getLane(int index) {
            return laneContainer.d(index);
        }

        public java.util.List<a_2> getLanes() {
            return laneContainer.getLanes();
        }

        public void updateLanes() {
            refreshLanes();
        }

        public long getPlayPosition() {
            return O;
        }

        public void updateDuration() {
            laneContainer.updateDuration();
        }
    }

    /** The play position (O, ms; the last one posted to position), the editor seeking to it (J) and the preview
     *  scrolling to it (N). */
    public long O;
    public final Seek J = new Seek();
    public final Scroll N = new Scroll();

    public final class Seek {
        public void g(long time) {
            if (braveVel != null) {
                braveVel.g(time);
            }
        }
    }

    public final class Scroll {
        public void x(long time) {
            if (timelineController != null) {
                timelineController.moveFrameGoPosInScroll(time);
            }
        }
    }

    /** Whether the project holds as many lanes or clips as it may (a toast says so): adding is refused. */
    public boolean c() {
        return isTrackLimitReached();
    }

    /** Reloads the asset list of every lane and rebuilds the lanes' rows (a split's second part shows its strip). */
    public void d() {
        refreshAssetList();
        refreshLanes();
    }

    /** The asset list of one lane (loop false: posted). */
    public void i(a_2 lane, boolean loop) {
        collectAssets(lane, loop);
    }

    private final androidx.lifecycle.Observer<Long> followPosition = time -> {
        if (time != null) {
            O = time;
        }
    };

    public t_2(@NonNull Application application) {
        super(application);
        // O follows every play position posted (timeline scroll, play bar).
        position.observeForever(followPosition);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        position.removeObserver(followPosition);
    }

    /** Every asset on the lanes, lane by lane. */
    public java.util.List<HAEAsset> l() {
        java.util.ArrayList<HAEAsset> assets = new java.util.ArrayList<>();
        if (laneContainer != null) {
            for (com.huawei.hms.audioeditor.sdk.lane.HAELane lane : laneContainer.getLanes()) {
                assets.addAll(lane.assets);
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

    /** The timeline changed (an edit; the waveform cache is ready): its span follows the clips, the lanes redraw. */
    public void e() {
        if (laneContainer != null) {
            laneContainer.updateDuration();
        }
        refreshLanes();
    }
}
