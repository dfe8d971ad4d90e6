// Stands in for the HMS video editor SDK, which is not served: an effect as saved in a draft.
package data;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.HashMap;

public class EffectData {
    public HVEEffect.EffectOptions options;
    public HVEEffect.HVEEffectType type;
    public long startTime;
    public long endTime;
    public long duration;
    public final HashMap<String, Integer> intValues = new HashMap<>();
    /** The key frames (their holder's m()), null when there are none. */
    public Object keyFrameData;
}
