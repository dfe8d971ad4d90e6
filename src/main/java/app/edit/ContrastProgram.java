package app.edit;

/** Scales colour away from mid grey by contrast (1 leaves it unchanged). */
public class ContrastProgram extends AdjustProgram {
    private static final String FRAGMENT_SHADER = "precision highp float;\n"
            + "uniform sampler2D inputTexture;\n"
            + "uniform float contrast;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputTexture, textureCoordinate);\n"
            + "    gl_FragColor = vec4((color.rgb - vec3(0.5)) * contrast + vec3(0.5), color.a);\n"
            + "}";

    public ContrastProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onCreated() {
        locate("contrast");
    }
}
