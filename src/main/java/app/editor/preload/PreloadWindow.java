/*
 * Decides, from each asset's startTime and endTime compared with a timestamp, whether it should be
 * brought online or taken offline. The visual flag selects which state counts as online:
 * HVEEffectAsset.H or EditorStateSource.isPlaying(). An asset of neither type counts as not
 * online. collectOnline uses activeBefore as its lead time and then overwrites activeBefore and
 * activeAfter with the preload values. Every later call, online or offline, therefore uses the
 * wider preload range.
 */
package app.editor.preload;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import callback.EditorStateSource;
import app.log.DeviceProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 预加载窗口：按时间戳筛选需要上线或离线的素材。
 * 低端设备使用较小的窗口。
 */
public final class PreloadWindow {

    public long visibleBefore;
    public long visibleAfter;
    /** 首次筛选后赋给 activeBefore 的值。 */
    public long preloadBefore;
    /** 首次筛选后赋给 activeAfter 的值。 */
    public long preloadAfter;
    /** 素材开始前多久即视为需要上线。 */
    public long activeBefore;
    /** 素材结束后多久仍保持在线。 */
    public long activeAfter;

    /**
     * Defaults are 1500 ms for the active range and 4000 ms for the preload range. On low-end
     * devices the preload range becomes 750 ms before and 100 ms after, while activeBefore and
     * activeAfter stay at 1500 until the first collectOnline.
     */
    public PreloadWindow() {
        this.visibleBefore = 1500L;
        this.visibleAfter  = 1500L;
        this.preloadBefore = 4000L;
        this.preloadAfter  = 4000L;
        this.activeBefore  = 1500L;
        this.activeAfter   = 1500L;

        if (DeviceProfile.isLowEnd()) {
            this.visibleBefore = 750L;
            this.visibleAfter  = 100L;
            this.preloadBefore = 750L;
            this.preloadAfter  = 100L;
        }
    }

    /** 返回在窗口内但尚未上线的素材；之后窗口切换为 preload 值。 */
    public final ArrayList collectOnline(long timeStamp, CopyOnWriteArrayList laneAssets, boolean visual) {
        ArrayList result = new ArrayList();
        Iterator iterator = laneAssets.iterator();
        while (iterator.hasNext()) {
            HVEAsset asset = (HVEAsset) iterator.next();
            long start = asset.startTime;
            // An asset qualifies if it ends at or after timeStamp and starts less than
            // activeBefore ahead. With activeBefore 1500 and timeStamp 10000, a start of 11499
            // qualifies, a start of 11500 does not, and an asset ending at 9999 is excluded.
            if (asset.endTime >= timeStamp && start < activeBefore + timeStamp) {
                // An asset that is neither HVEEffectAsset (visual) nor EditorStateSource counts as not
                // online, so collectOnline returns it and collectOffline never does.
                boolean online = visual
                        ? (asset instanceof com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) && ((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) asset).H
                        : (asset instanceof EditorStateSource) && ((EditorStateSource) asset).isPlaying();
                if (!online) {
                    result.add(asset);
                }
            }
        }
        // This runs even when the list is empty or nothing matched, so any call switches the
        // window.
        activeBefore = preloadBefore;
        activeAfter = preloadAfter;
        return result;
    }

    /** 返回已脱离窗口但仍在线的素材。 */
    public final ArrayList collectOffline(long timeStamp, CopyOnWriteArrayList laneAssets, boolean visual) {
        ArrayList result = new ArrayList();
        Iterator iterator = laneAssets.iterator();
        while (iterator.hasNext()) {
            HVEAsset asset = (HVEAsset) iterator.next();
            long start = asset.startTime;
            long end = asset.endTime;
            // There are three keep zones: timeStamp within [start, end]; start at most
            // activeBefore ahead; end at most activeAfter behind. With 4000 and 4000 at timeStamp
            // 10000: 14000–15000 stays, 14001–15000 goes offline, 5000–6000 stays and 5000–5999
            // goes. An asset starting exactly activeBefore ahead is neither collected online nor
            // taken offline.
            if (!(timeStamp >= start && timeStamp <= end)
                    && !(start > timeStamp && start <= activeBefore + timeStamp)
                    && !(end < timeStamp && end + activeAfter >= timeStamp)) {
                boolean online = visual
                        ? (asset instanceof com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) && ((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) asset).H
                        : (asset instanceof EditorStateSource) && ((EditorStateSource) asset).isPlaying();
                if (online) {
                    result.add(asset);
                }
            }
        }
        return result;
    }
}
