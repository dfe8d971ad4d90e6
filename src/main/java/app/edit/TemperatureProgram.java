package app.edit;

import android.opengl.GLES20;

/**
 * White balance: temperature in kelvin (6500 leaves colour unchanged; lower is warmer), tint
 * toward green/magenta, mixed in by strength.
 */
public class TemperatureProgram extends AdjustProgram {
    private static final String FRAGMENT_SHADER = "precision highp float;\n"
            + "uniform sampler2D inputTexture;\n"
            + "uniform float temperature;\n"
            + "uniform float tint;\n"
            + "uniform float strength;\n"
            + "varying vec2 textureCoordinate;\n"
            + "const vec3 warmFilter = vec3(0.93, 0.54, 0.0);\n"
            + "const mat3 RGBtoYIQ = mat3(0.299, 0.587, 0.114, 0.596, -0.274, -0.322, 0.212, -0.523, 0.311);\n"
            + "const mat3 YIQtoRGB = mat3(1.0, 0.956, 0.621, 1.0, -0.272, -0.647, 1.0, -1.105, 1.702);\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputTexture, textureCoordinate);\n"
            + "    float t = temperature < 6500.0 ? 0.0004 * (6500.0 - temperature)"
            + " : -0.00006 * (temperature - 6500.0);\n"
            + "    vec3 yiq = RGBtoYIQ * color.rgb;\n"
            + "    yiq.b = clamp(yiq.b + tint * 0.5226 * 0.1, -0.5226, 0.5226);\n"
            + "    vec3 rgb = YIQtoRGB * yiq;\n"
            + "    vec3 processed = vec3(\n"
            + "        rgb.r < 0.5 ? 2.0 * rgb.r * warmFilter.r : 1.0 - 2.0 * (1.0 - rgb.r) * (1.0 - warmFilter.r),\n"
            + "        rgb.g < 0.5 ? 2.0 * rgb.g * warmFilter.g : 1.0 - 2.0 * (1.0 - rgb.g) * (1.0 - warmFilter.g),\n"
            + "        rgb.b < 0.5 ? 2.0 * rgb.b * warmFilter.b : 1.0 - 2.0 * (1.0 - rgb.b) * (1.0 - warmFilter.b));\n"
            + "    vec3 balanced = mix(rgb, processed, t);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, balanced, strength), color.a);\n"
            + "}";

    public int tintHandle;
    public int strengthHandle;

    public TemperatureProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onCreated() {
        locate("temperature");
        tintHandle = GLES20.glGetUniformLocation(programId, "tint");
        strengthHandle = GLES20.glGetUniformLocation(programId, "strength");
    }
}
