package app.edit;

/** The highlight pass's program type in ColorAdjustEffect. */
public abstract class HighlightProgram extends AdjustProgram {
    protected HighlightProgram(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
