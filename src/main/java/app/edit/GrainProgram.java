package app.edit;

/** The grain pass's program type in ColorAdjustEffect: FilterProgram in its grain mode. */
public abstract class GrainProgram extends ShaderProgram {
    public int scaleHandle;
    public int biasHandle;

    protected GrainProgram(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public abstract int getPositionHandle();

    public abstract int getTexCoordHandle();

    public abstract void setStrength(float strength);

    public abstract void setSize(int width, int height);
}
