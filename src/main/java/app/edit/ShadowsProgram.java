package app.edit;

/** The shadows pass's program: IntensityShaderProgram's lift of dark pixels. */
public class ShadowsProgram extends IntensityShaderProgram {
    public int positionHandle;
    public int texCoordHandle;
    public int valueHandle;

    @Override
    public void onCreated() {
        super.onCreated();
        positionHandle = positionLocation;
        texCoordHandle = texCoordLocation;
        valueHandle = intensityLocation;
    }
}
