/*
 * Renderer stage with its own ShaderProgram built from the given sources, a fixed duration, and
 * mutable layer id, frame index, progress, speed and pending list.
 */
package app.edit;

import java.util.ArrayList;

public final class ShaderStage extends BaseRenderer {
    public final float duration;
    public int frameIndex;
    public final ShaderProgram program;
    public float progress;
    public int layerId;
    public final ArrayList pending;
    public float speed;

    public ShaderStage(int layerId, String vertexShader, String fragmentShader) {
        // The duration is fixed at 1000.0 for every stage.
        this.duration = 1000.0f;
        this.pending = new ArrayList();
        this.layerId = layerId;
        this.program = new ShaderProgram(vertexShader, fragmentShader);
    }
}
