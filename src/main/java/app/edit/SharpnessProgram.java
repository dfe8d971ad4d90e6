package app.edit;

/** The sharpness pass's program type in ColorAdjustEffect, under the names it reads. */
public abstract class SharpnessProgram extends ShaderProgram {
    public int positionHandle;
    public int texCoordHandle;
    public int sharpnessHandle;
    public int texelWidthHandle;
    public int texelHeightHandle;

    protected SharpnessProgram(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
