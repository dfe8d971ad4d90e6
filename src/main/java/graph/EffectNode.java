package graph;

import com.huawei.hms.videoeditor.sdk.engine.rendering.b;

import app.edit.BitmapFrame;
import app.editor.preload.RenderParams;

/** An effect as a node of the render graph: drawn at a time, with its span on the timeline. */
public interface EffectNode {
    void update(long timeUs, BitmapFrame output);

    void u(long timeUs, RenderParams frame);

    void bindRenderer(b.b_2 source);

    long getStartTime();

    long getEndTime();

    void setStartTime(long startTime);

    void setEndTime(long endTime);
}
