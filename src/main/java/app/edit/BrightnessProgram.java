package app.edit;

/** The brightness pass's program type in ColorAdjustEffect. */
public abstract class BrightnessProgram extends AdjustProgram {
    protected BrightnessProgram(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
