/*
 * Mutable description of one audio piece: source and output paths, timing, offsets, editing
 * parameters and effects. Volume, speed and pitch start at 1.0, fade and offsets at 0, volumeCurve
 * empty and effects null.
 */
package app.audio.model;

import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;

import java.util.ArrayList;
import java.util.List;

public final class AudioSegment {
    public int type;
    public long duration;
    public long startTime;
    public String path;
    public String outputPath;
    public RequestParas requestParas;
    public int channel = 0;
    public int sampleRate = 0;
    public float volume = 1.0f;
    public int getType() {
        return type;
    }
    public float speed = 1.0f;
    public long startOffset = 0;
    public float pitch = 1.0f;
    public float fadeLevel = 0.0f;
    public long endOffset = 0;
    public String label;
    public List<SegmentParams> effects;
    public List<Float> volumeCurve = new ArrayList<>();
}
