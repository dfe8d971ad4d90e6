package app.edit;

/** Mixes each pixel between its luma and its colour by saturation (1 leaves it unchanged). */
public class SaturationProgram extends AdjustProgram {
    private static final String FRAGMENT_SHADER = "precision highp float;\n"
            + "uniform sampler2D inputTexture;\n"
            + "uniform float saturation;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputTexture, textureCoordinate);\n"
            + "    float luma = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
            + "    gl_FragColor = vec4(mix(vec3(luma), color.rgb, saturation), color.a);\n"
            + "}";

    public SaturationProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onCreated() {
        locate("saturation");
    }
}
