package media;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

/** One filter as the filter panel keeps it: its name, path and id, the effect, its span and its strength. */
public final class AppliedFilter {
    public final String name;
    public final String path;
    public final String id;
    public final HVEEffect effect;
    public final long startTime;
    public final long endTime;
    public final float strength;

    public AppliedFilter(String name, String path, String id, HVEEffect effect, long startTime, long endTime, float strength) {
        this.name = name;
        this.path = path;
        this.id = id;
        this.effect = effect;
        this.startTime = startTime;
        this.endTime = endTime;
        this.strength = strength;
    }
}
