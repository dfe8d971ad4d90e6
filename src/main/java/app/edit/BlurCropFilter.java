/*
 * Wraps a GLSL program with three output modes chosen by the isColor uniform: a centred crop/zoom
 * of the input texture, a flat RGBA fill, or a crop followed by a circular blur. The constructor
 * hands both shader sources to ShaderProgram. onCreated then reads the locations from programId
 * into public fields for drawing code to set, so it must run after the program is linked. Until
 * then every location field holds 0.
 */
package app.edit;

import android.opengl.GLES20;

import app.render.gl2.GlUtil;

public final class BlurCropFilter extends ShaderProgram {
    public int positionLocation;
    public int textureCoordLocation;
    /**
     * r, g, b and a are read only by the fill branch (isColor above 1.0), while isColorLocation
     * picks the branch for each draw.
     */
    public int redLocation;
    public int greenLocation;
    public int blueLocation;
    public int alphaLocation;
    public int isColorLocation;
    /**
     * Crop factors shared by both sampling branches: 1.0 leaves the image unzoomed, and values
     * below 1.0 zoom into the centre.
     */
    public int cutxLocation;
    public int cutyLocation;

    public BlurCropFilter() {
        // The vertex shader passes positions through and flips texture y. The crop maps uv to (uv
        // - 0.5) * cut + 0.5, so cutx = 0.5 turns x in [0, 1] into [0.25, 0.75], a 2x zoom. The
        // blur branch flips y back and converts blurSize from pixels to texture units, e.g. 10 /
        // (1000, 500) = (0.01, 0.02). It adds samples on rings i = 0.25, 0.5, 0.75 and 1.0 along
        // 16 directions, then divides by 16 * 4 + 1 = 65, which counts the centre sample.
        super("uniform mat4 uMVPMatrix;\n" +
                        "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;                              \n" +
                        "varying vec2 textureCoordinate;                            \n" +
                        "void main() {\n" +
                        "    gl_Position = aPosition;\n" +
                        "    textureCoordinate = vec2(aTextureCoord.x,1.0 - aTextureCoord.y);                  \n" +
                        "}\n",
                "precision highp float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputTexture;\n" +
                        "uniform float r;\n" +
                        "uniform float g;\n" +
                        "uniform float b;\n" +
                        "uniform float a;\n" +
                        "uniform float cutx;\n" +
                        "uniform float cuty;\n" +
                        "uniform float blurSize;\n" +
                        "uniform vec2 resolution;\n" +
                        "const float TwoPi = 6.28318530718;\n" +
                        "const float directions = 16.0;\n" +
                        "const float quality = 4.0;\n" +
                        "uniform float isColor;\n" +
                        "void main() { \n" +
                        "   if (isColor < 0.5) {\n" +
                        "      vec2 uv1 = vec2(textureCoordinate.x,textureCoordinate.y);\n" +
                        "      uv1.x = (uv1.x - 0.5)*cutx + 0.5;\n" +
                        "      uv1.y = (uv1.y - 0.5)*cuty + 0.5;\n" +
                        "     gl_FragColor = texture2D(inputTexture, uv1);\n" +
                        "   } else if(isColor > 1.0) {\n" +
                        "        gl_FragColor = vec4(r, g, b, a);\n" +
                        "    } else {" +
                        "        vec2 uv = vec2(textureCoordinate.x,1.0 - textureCoordinate.y);\n" +
                        "        uv.x = (uv.x - 0.5)*cutx + 0.5;\n" +
                        "        uv.y = (uv.y - 0.5)*cuty + 0.5;\n" +
                        "        vec4 color = texture2D(inputTexture, uv);\n" +
                        "        vec2 radius = vec2(blurSize) / resolution;\n" +
                        "        float angular_step = TwoPi / directions;\n" +
                        "        float radial_step = 1.0 / quality;\n" +
                        "        for (float dir = 0.0; dir < TwoPi; dir += angular_step) {\n" +
                        "            for (float i = 1.0 / quality; i <= 1.0; i += radial_step) {\n" +
                        "                color += texture2D(inputTexture, uv + vec2(cos(dir), sin(dir)) * radius * i);\n" +
                        "            }\n" +
                        "        }\n" +
                        "        gl_FragColor =  color / (directions * quality + 1.0);\n" +
                        "    }\n" +
                        "}");
    }

    @Override
    public final void onCreated() {
        // Each lookup uses the exact GLSL identifier, so renaming a variable in the shader source
        // means renaming it here too.
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        GlUtil.checkLocation(positionLocation, "aPosition");
        textureCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        GlUtil.checkLocation(textureCoordLocation, "aTextureCoord");
        redLocation = GLES20.glGetUniformLocation(programId, "r");
        GlUtil.checkLocation(redLocation, "r");
        greenLocation = GLES20.glGetUniformLocation(programId, "g");
        GlUtil.checkLocation(greenLocation, "g");
        blueLocation = GLES20.glGetUniformLocation(programId, "b");
        GlUtil.checkLocation(blueLocation, "b");
        alphaLocation = GLES20.glGetUniformLocation(programId, "a");
        GlUtil.checkLocation(alphaLocation, "a");
        isColorLocation = GLES20.glGetUniformLocation(programId, "isColor");
        GlUtil.checkLocation(isColorLocation, "isColor");
        cutxLocation = GLES20.glGetUniformLocation(programId, "cutx");
        cutyLocation = GLES20.glGetUniformLocation(programId, "cuty");
    }
}
