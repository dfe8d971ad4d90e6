package app.edit;

/** The shadows pass's program: IntensityShaderProgram's lift of dark pixels. */
public class ShadowsProgram extends IntensityShaderProgram {
}
