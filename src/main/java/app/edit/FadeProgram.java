package app.edit;

/** Lifts blacks and lowers whites toward grey by fade (0 leaves colour unchanged). */
public class FadeProgram extends AdjustProgram {
    private static final String FRAGMENT_SHADER = "precision highp float;\n"
            + "uniform sampler2D inputTexture;\n"
            + "uniform float fade;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputTexture, textureCoordinate);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, vec3(0.1) + color.rgb * 0.8, fade), color.a);\n"
            + "}";

    public FadeProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onCreated() {
        locate("fade");
    }
}
