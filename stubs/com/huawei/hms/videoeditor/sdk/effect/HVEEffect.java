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
    public static class a_2 {
        public String a;
        public String b;
        public String c;
        /** The effect type the material declares (the SDK reads it from the material's files). */
        public HVEEffectType type = HVEEffectType.NORMAL;

        public a_2(String name, String id, String path) {
            this.a = name;
            this.b = id;
            this.c = path;
        }
    }

    public HVEEffectType t;
    /** Set while the effect runs on the render thread: a text effect's animation change then applies at once. */
    public boolean E;
    /** Index in its list. */
    public int u;
    /** Index of its effect lane. */
    public int v;
    /** Index of the clip the effect applies to (effect lanes); -1 with x for all clips. */
    public int w = -1;
    public boolean x;
    public final a_2 y;
    public String z = UUID.randomUUID().toString();
    /** Parameters. */
    public HashMap o = new HashMap();
    public final WeakReference<HuaweiVideoEditor> s;
    public final HashMap<String, Integer> intValues = new HashMap<>();
    public final HashMap<String, String> stringValues = new HashMap<>();
    public long startTime;
    public long endTime;
    public long duration;

    public HVEEffect(WeakReference<HuaweiVideoEditor> editor, a_2 options, HVEEffectType type) {
        this.s = editor;
        this.y = options;
        this.t = type;
    }

    public HVEEffect(WeakReference<HuaweiVideoEditor> editor, a_2 options) {
        this(editor, options, options.type);
    }

    /** A copy with the same data and a new uuid. */
    public HVEEffect x() {
        HVEEffect copy = com.huawei.hms.videoeditor.sdk.effect.a_2.a(s, y);
        copy.t = t;
        copy.u = u;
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
    public long l() {
        return startTime;
    }

    public long s() {
        return endTime;
    }

    /** Sets the start and the end on the timeline. */
    public void q(long time) {
        setStartTime(time);
    }

    public void p(long time) {
        setEndTime(time);
    }

    /** The float parameter key, 0 when unset. */
    public float C(String key) {
        Object value = o.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : 0F;
    }

    public void M(float value, String key) {
        o.put(key, value);
    }

    public long A() {
        return duration;
    }

    /** Whether this is a combined (in and out) animation spanning its clip. */
    public boolean combined;

    public boolean z() {
        return combined;
    }

    public void setStartTime(long time) {
        startTime = time;
        duration = endTime - startTime;
    }

    public void setEndTime(long time) {
        endTime = time;
        duration = endTime - startTime;
    }

    public void setDuration(long length) {
        duration = length;
    }

    /** Int value under key, -1 when unset. */
    public int E(String key) {
        Integer value = intValues.get(key);
        return value == null ? -1 : value;
    }

    public void N(int value, String key) {
        intValues.put(key, value);
    }

    /** The editor's render manager (canvas size), null once the editor is gone. */
    public com.huawei.hms.videoeditor.sdk.engine.rendering.a_2 F() {
        HuaweiVideoEditor editor = s == null ? null : s.get();
        return editor == null ? null : editor.I;
    }

    // The readable names VideoLane2 calls these by.

    public final int getIntVal(String key) {
        return E(key);
    }

    public final void setIntVal(int value, String key) {
        N(value, key);
    }

    public long getDuration() {
        return A();
    }

    public final long getStartTime() {
        return l();
    }

    public final long getEndTime() {
        return s();
    }

    public final int getFromIndex() {
        return E("from");
    }

    public final int getToIndex() {
        return E("to");
    }

    public final HVEEffect copy() {
        return x();
    }

    public HVEEffect duplicate() {
        return x();
    }

    public long getStartPosition() {
        return l();
    }

    public long getEndPosition() {
        return s();
    }

    public void setStartPosition(long time) {
        setStartTime(time);
    }

    public void setEndPosition(long time) {
        setEndTime(time);
    }

    public data.EffectData convertToData() {
        data.EffectData data = new data.EffectData();
        data.options = y;
        data.type = t;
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
        return "HVEEffect{" + t + " #" + u + " " + startTime + ".." + endTime + " " + intValues + "}";
    }
}
