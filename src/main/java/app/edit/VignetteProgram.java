package app.edit;

/** Darkens toward the corners by vignette (0 leaves colour unchanged). */
public class VignetteProgram extends AdjustProgram {
    private static final String FRAGMENT_SHADER = "precision highp float;\n"
            + "uniform sampler2D inputTexture;\n"
            + "uniform float vignette;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputTexture, textureCoordinate);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    float shade = 1.0 - vignette * smoothstep(0.2, 0.8, d);\n"
            + "    gl_FragColor = vec4(color.rgb * shade, color.a);\n"
            + "}";

    public VignetteProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onCreated() {
        locate("vignette");
    }
}
