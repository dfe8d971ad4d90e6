// Stands in for the HMS video editor SDK, which is not served: an effect (on a clip, on an effect
// lane, or a transition between two clips), held as plain data.
package com.huawei.hms.videoeditor.sdk.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.UUID;

public class HVEEffect {
    public enum HVEEffectType {
        NORMAL, FILTER, ADJUST, MASK, CHROMAKEY, ANIMATION, STICKER_ANIMATION, TRANSITION, TRANSITION_NORMAL
    }

    public enum HVEEffectTrimType { TRIM_IN, TRIM_OUT }

    /** What an effect is made from: its name, id and material path. */
    public static class EffectOptions {
        public String a;
        public String b;
        public String c;
        /** The effect type the material declares (the SDK reads it from the material's files). */
        public HVEEffectType type = HVEEffectType.NORMAL;

        public EffectOptions(String name, String id, String path) {
            this.a = name;
            this.b = id;
            this.c = path;
        }
    }

    public HVEEffectType type;
    /** Set while the effect runs on the render thread: a text effect's animation change then applies at once. */
    public boolean E;
    /** Index in its list. */
    public int index;
    /** Index of its effect lane. */
    public int v;
    /** Index of the clip the effect applies to (effect lanes); -1 with x for all clips. */
    public int w = -1;
    public boolean x;
    public final EffectOptions options;
    public String z = UUID.randomUUID().toString();
    /** Parameters. */
    public HashMap o = new HashMap();
    public final WeakReference<HuaweiVideoEditor> s;
    public final HashMap<String, Integer> intValues = new HashMap<>();
    public final HashMap<String, String> stringValues = new HashMap<>();
    public long startTime;
    public long endTime;
    public long duration;

    public HVEEffect(WeakReference<HuaweiVideoEditor> editor, EffectOptions options, HVEEffectType type) {
        this.s = editor;
        this.options = options;
        this.type = type;
    }

    public HVEEffect(WeakReference<HuaweiVideoEditor> editor, EffectOptions options) {
        this(editor, options, options.type);
    }

    /** A copy with the same data and a new uuid (duplicate, which a key-frame effect extends with its key frames). */
    public HVEEffect copy() {
        return duplicate();
    }

    public HVEEffect duplicate() {
        HVEEffect copy = com.huawei.hms.videoeditor.sdk.effect.EffectFactory.create(s, options);
        copy.type = type;
        copy.index = index;
        copy.w = w;
        copy.x = x;
        copy.o = new HashMap(o);
        copy.intValues.putAll(intValues);
        copy.stringValues.putAll(stringValues);
        copy.startTime = startTime;
        copy.endTime = endTime;
        copy.duration = duration;
        return copy;
    }

    /** Start, end and length on the timeline. */
    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /** The float parameter key, 0 when unset. */
    public float C(String key) {
        Object value = o.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : 0F;
    }

    public void M(float value, String key) {
        o.put(key, value);
    }

    public long getDuration() {
        return duration;
    }

    /** Whether this is a combined (in and out) animation spanning its clip. */
    public boolean combined;

    public boolean z() {
        return combined;
    }

    /** Moves the start or end (setStartPosition, setEndPosition, which a key-frame effect extends to keep its key frames). */
    public void setStartTime(long time) {
        setStartPosition(time);
    }

    public void setEndTime(long time) {
        setEndPosition(time);
    }

    public void setDuration(long length) {
        duration = length;
    }

    /** Int value under key, -1 when unset. */
    public int getIntVal(String key) {
        Integer value = intValues.get(key);
        return value == null ? -1 : value;
    }

    public void setIntVal(int value, String key) {
        intValues.put(key, value);
    }

    /** The editor's render manager (canvas size), null once the editor is gone. */
    public com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager F() {
        HuaweiVideoEditor editor = s == null ? null : s.get();
        return editor == null ? null : editor.renderManager;
    }

    // The readable names VideoLane2 calls these by.

    public final int getFromIndex() {
        return getIntVal("from");
    }

    public final int getToIndex() {
        return getIntVal("to");
    }

    public void setStartPosition(long time) {
        startTime = time;
        duration = endTime - startTime;
    }

    public void setEndPosition(long time) {
        endTime = time;
        duration = endTime - startTime;
    }

    public data.EffectData convertToData() {
        data.EffectData data = new data.EffectData();
        data.options = options;
        data.type = type;
        data.startTime = startTime;
        data.endTime = endTime;
        data.duration = duration;
        data.intValues.putAll(intValues);
        return data;
    }

    public void loadFromData(data.EffectData data) {
        startTime = data.startTime;
        endTime = data.endTime;
        duration = data.duration;
        intValues.putAll(data.intValues);
    }

    public String G(String key) {
        return stringValues.get(key);
    }

    @Override
    public String toString() {
        return "HVEEffect{" + type + " #" + index + " " + startTime + ".." + endTime + " " + intValues + "}";
    }
}
