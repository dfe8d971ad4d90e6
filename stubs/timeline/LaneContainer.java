// Stand-in for the HMS audio editor SDK's timeline (its shrunk package "timeline"): its lanes, the covered
// span in ms, the play position and the mixer of the lanes' chunks.
package timeline;

import com.huawei.hms.audioeditor.sdk.lane.a_2;

import app.audio2.AudioFrame;
import app.audio2.AudioFrameBatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LaneContainer {
    public final CopyOnWriteArrayList<a_2> lanes = new CopyOnWriteArrayList<>();
    public final Mixer mixer = new Mixer();
    public long startTime;
    public long endTime;
    public long currentTime;
    public boolean multiTrack = true;

    public List<a_2> getLanes() {
        return lanes;
    }

    public a_2 createLane() {
        a_2 lane = new a_2(lanes.size());
        lanes.add(lane);
        return lane;
    }

    public boolean isMultiTrack() {
        return multiTrack;
    }

    /** The lane at index, or null. */
    public a_2 d(int index) {
        return index >= 0 && index < lanes.size() ? lanes.get(index) : null;
    }

    /** Recomputes the span from the clips: the timeline starts at 0 and ends with its last clip. */
    public void updateDuration() {
        long end = 0;
        for (a_2 lane : lanes) {
            for (com.huawei.hms.audioeditor.sdk.asset.HAEAsset asset : lane.assets) {
                end = Math.max(end, asset.endTime);
            }
        }
        startTime = 0;
        endTime = end;
    }

    /** Sums the first frames of the batches (16-bit, clipped) into one frame; no batch gives no frame. */
    public static class Mixer {
        public AudioFrameBatch mix(List<AudioFrameBatch> batches) {
            AudioFrameBatch out = new AudioFrameBatch();
            if (batches.isEmpty()) {
                return out;
            }
            AudioFrame first = batches.get(0).frames.get(0);
            int[] sum = new int[first.pcmData.length / 2];
            for (AudioFrameBatch batch : batches) {
                byte[] pcm = batch.frames.get(0).pcmData;
                for (int i = 0; i < sum.length && 2 * i + 1 < pcm.length; i++) {
                    sum[i] += (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
                }
            }
            byte[] mixed = new byte[sum.length * 2];
            for (int i = 0; i < sum.length; i++) {
                int v = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum[i]));
                mixed[2 * i] = (byte) v;
                mixed[2 * i + 1] = (byte) (v >> 8);
            }
            out.frames.add(new AudioFrame(first.timestampUs, mixed, first.bitDepth, first.channelCount, first.sampleRate));
            return out;
        }
    }
}
