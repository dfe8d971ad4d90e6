package app.keyframe;

import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;

import java.util.HashMap;

/** A key frame of an adjust effect: named float and int values at one time. */
public class AdjustKeyFrame extends HVEKeyFrame {
    public final HashMap<String, Float> floatValues = new HashMap<>();
    public final HashMap<String, Integer> intValues = new HashMap<>();
    public long timestamp;

    public AdjustKeyFrame(long time) {
        super(time);
        this.timestamp = time;
    }

    public float getFloat(String key) {
        Float value = floatValues.get(key);
        return value == null ? 0f : value;
    }

    public void putFloat(float value, String key) {
        floatValues.put(key, value);
    }

    public int getInt(String key) {
        Integer value = intValues.get(key);
        return value == null ? 0 : value;
    }

    public void putInt(String key, int value) {
        intValues.put(key, value);
    }

    // The names the adjust effects call these by.

    public void putValue(float value, String key) {
        putFloat(value, key);
    }

    public void putValue(String key, int value) {
        putInt(key, value);
    }

    public int getValue(String key) {
        return getInt(key);
    }
}
