package app.edit;

/** The exposure pass's program type in ColorAdjustEffect. */
public abstract class ExposureProgram extends AdjustProgram {
    protected ExposureProgram(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
