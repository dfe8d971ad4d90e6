/*
 * Wraps one of two GLES20 shader programs in a single class. One is a film-grain filter that adds
 * luminance-weighted gradient noise to a texture, and the other is a transition that spins and
 * rotation-blurs from one texture into a second. The no-argument constructor picks the grain
 * shaders and the int constructor picks the spinning ones, recording the choice in mode. onCreated
 * then looks up attribute and uniform locations into shared fields whose meaning depends on mode.
 * The setters and location getters switch on mode to upload values with the matching uniform type
 * or to return the right kind of location.
 */
package app.edit;

import android.opengl.GLES20;

import app.render.gl2.GlUtil;

public final class FilterProgram extends GrainProgram {

    /**
     * Pass-through vertex stage for the grain filter: positions go out unchanged and only the xy
     * of the texture coordinate reaches the fragment stage.
     */
    private static final String VERTEX_SHADER2 = "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    textureCoordinate = aTextureCoord.xy;\n"
            + "}";
    /**
     * Each fragment rotates its texture coordinate by 1.337 radians about the image centre,
     * correcting for aspect ratio. It then scales the coordinate by resolution / grain_size, so
     * grain_size sets the noise cell size in pixels. pnoise3D evaluates gradient noise on the z =
     * 0 slice, hashing the lattice corners with the sine-based random() and blending them with the
     * quintic fade 6t^5 - 15t^4 + 10t^3. The noise is faded toward zero by pow(lum, 4), then added
     * to the colour as noise * grain_power * 0.25.
     */
    private static final String FRAGMENT_SHADER2 = "precision highp float;\n"
            + "uniform sampler2D inputTexture;\n"
            + "varying vec2 textureCoordinate;\n"
            + "\n"
            + "uniform float grain_power;\n"
            + "uniform float grain_size;\n"
            + "uniform float grain_luma;\n"
            + "uniform float resolutionx;\n"
            + "uniform float resolutiony;\n"
            + "\n"
            + "vec4 random(vec2 tc){\n"
            + "    float noise = sin(dot(tc, vec2(12.9898, 78.233))) * 43758.5453;\n"
            + "    float noiseR = fract(noise)*2.0-1.0;\n"
            + "    float noiseG = fract(noise*1.2154)*2.0-1.0; \n"
            + "    float noiseB = fract(noise*1.3453)*2.0-1.0;\n"
            + "    float noiseA = fract(noise*1.3647)*2.0-1.0;\n"
            + "    return vec4(noiseR,noiseG,noiseB,noiseA);\n"
            + "}\n"
            + "\n"
            + "float fade(float t) {\n"
            + "    return t*t*t*(t*(t*6.0-15.0)+10.0);\n"
            + "}\n"
            + "\n"
            + "float pnoise3D(vec3 p) {\n"
            + "    const float permTexUnit = 1.0/256.0;\n"
            + "\n"
            + "    vec3 pi = permTexUnit*(floor(p)+0.5);\n"
            + "    vec3 pf = fract(p);\n"
            + "    \n"
            + "    float perm00 = random(pi.xy).a ;\n"
            + "    vec3  grad000 = random(vec2(perm00, pi.z)).rgb * 4.0 - 1.0;\n"
            + "    float n000 = dot(grad000, pf);\n"
            + "    vec3  grad001 = random(vec2(perm00, pi.z + permTexUnit)).rgb * 4.0 - 1.0;\n"
            + "    float n001 = dot(grad001, pf - vec3(0.0, 0.0, 1.0));\n"
            + "    \n"
            + "    // Noise contributions from (x=0, y=1), z=0 and z=1\n"
            + "    float perm01 = random(pi.xy + vec2(0.0, permTexUnit)).a ;\n"
            + "    vec3  grad010 = random(vec2(perm01, pi.z)).rgb * 4.0 - 1.0;\n"
            + "    float n010 = dot(grad010, pf - vec3(0.0, 1.0, 0.0));\n"
            + "    vec3  grad011 = random(vec2(perm01, pi.z + permTexUnit)).rgb * 4.0 - 1.0;\n"
            + "    float n011 = dot(grad011, pf - vec3(0.0, 1.0, 1.0));\n"
            + "\n"
            + "    // Noise contributions from (x=1, y=0), z=0 and z=1\n"
            + "    float perm10 = random(pi.xy + vec2(permTexUnit, 0.0)).a ;\n"
            + "    vec3  grad100 = random(vec2(perm10, pi.z)).rgb * 4.0 - 1.0;\n"
            + "    float n100 = dot(grad100, pf - vec3(1.0, 0.0, 0.0));\n"
            + "    vec3  grad101 = random(vec2(perm10, pi.z + permTexUnit)).rgb * 4.0 - 1.0;\n"
            + "    float n101 = dot(grad101, pf - vec3(1.0, 0.0, 1.0));\n"
            + "\n"
            + "    // Noise contributions from (x=1, y=1), z=0 and z=1\n"
            + "    float perm11 = random(pi.xy + vec2(permTexUnit, permTexUnit)).a ;\n"
            + "    vec3  grad110 = random(vec2(perm11, pi.z)).rgb * 4.0 - 1.0;\n"
            + "    float n110 = dot(grad110, pf - vec3(1.0, 1.0, 0.0));\n"
            + "    vec3  grad111 = random(vec2(perm11, pi.z + permTexUnit)).rgb * 4.0 - 1.0;\n"
            + "    float n111 = dot(grad111, pf - vec3(1.0, 1.0, 1.0));\n"
            + "\n"
            + "    // Blend contributions along x\n"
            + "    vec4 n_x = mix(vec4(n000, n001, n010, n011), vec4(n100, n101, n110, n111), fade(pf.x));\n"
            + "\n"
            + "    // Blend contributions along y\n"
            + "    vec2 n_xy = mix(n_x.xy, n_x.zw, fade(pf.y));\n"
            + "\n"
            + "    // Blend contributions along z\n"
            + "    float n_xyz = mix(n_xy.x, n_xy.y, fade(pf.z));\n"
            + "\n"
            + "    // We're done, return the final noise value.\n"
            + "    return n_xyz;\n"
            + "}\n"
            + "\n"
            + "vec2 coordRot(vec2 tc, float angle) {\n"
            + "    float aspectr = resolutionx / resolutiony;\n"
            + "    float rotX = ((tc.x*2.0-1.0)*aspectr*cos(angle)) - ((tc.y*2.0-1.0)*sin(angle));\n"
            + "    float rotY = ((tc.y*2.0-1.0)*cos(angle)) + ((tc.x*2.0-1.0)*aspectr*sin(angle));\n"
            + "    rotX = ((rotX/aspectr)*0.5+0.5);\n"
            + "    rotY = rotY*0.5+0.5;\n"
            + "    return vec2(rotX,rotY);\n"
            + "}\n"
            + "\n"
            + "void main() {\n"
            + "\tvec2 resolution = vec2(resolutionx,resolutiony);\n"
            + "    vec2 rotCoordsR = coordRot(textureCoordinate, 1.337);\n"
            + "    vec2 rot = rotCoordsR * resolution / grain_size;\n"
            + "\n"
            + "    vec3 noise = vec3(pnoise3D(vec3(rot.x, rot.y, 0.0)));\n"
            + "    \n"
            + "    vec4 col = texture2D(inputTexture, textureCoordinate);\n"
            + "\n"
            + "    // Noisiness response curve based on scene luminance\n"
            + "    vec3 lumcoeff = vec3(0.299, 0.587, 0.114);\n"
            + "    float luminance = mix(0.0,dot(col.rgb, lumcoeff),grain_luma);\n"
            + "    float lum = smoothstep(0.2, 0.0, luminance);\n"
            + "    lum += luminance;\n"
            + "    \n"
            + "    noise = mix(noise, vec3(0), pow(lum,4.0));\n"
            + "    col.rgb += noise * grain_power * 0.25;\n"
            + "    \n"
            + "\tgl_FragColor = col;\n"
            + "}";

    /**
     * Vertex stage for the transition, the same in effect as the grain one but naming its varying
     * vTextureCoord, which the fragment shader maps back to textureCoordinate with a define.
     */
    private static final String ROTATE_VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord = aTextureCoord.xy;\n"
            + "}\n";
    /**
     * Stretches u_progress by 1.01 and eases it with easeInOutCubic, which is 2x^2 below 0.5 and
     * meets the upper half at 0.5. Each pixel is rotated about the centre by eased * 2pi, one full
     * turn over the transition. While t <= 0.5 it rotation-blurs inTexture with intensity 2t, and
     * up to t = 1.0 it blurs outTexture with intensity 2(1 - t). Beyond that, reached once
     * u_progress passes about 0.990, it samples outTexture unblurred, so the final frame is sharp.
     * The blur peaks at intensity 1 at the midpoint, where the source texture swaps.
     */
    private static final String ROTATE_FRAGMENT_SHADER = "precision highp float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "#define textureCoordinate vTextureCoord\n"
            + "\n"
            + "uniform int inputHeight; \n"
            + "uniform int inputWidth;\n"
            + "\n"
            + "uniform sampler2D inTexture;\n"
            + "uniform sampler2D outTexture;\n"
            + "\n"
            + "uniform float u_progress;\n"
            + "\n"
            + "#define PI 3.14159265\n"
            + "\n"
            + "float easeInOutCubic(float x)\n"
            + "{\n"
            + "\treturn x < 0.5 ? 2.0 * x * x : 1.0 - pow( -2.0 * x + 2.0, 3.0 ) / 2.0;\n"
            + "}\n"
            + "vec2 rotate(vec2 videoImageCoord,vec2 centerImageCoord,float radianAngle)\n"
            + "{\n"
            + "    vec2 rotateCenter = centerImageCoord;\n"
            + "    float rotateAngle = radianAngle ;\n"
            + "    float cos=cos(rotateAngle);\n"
            + "    float sin=sin(rotateAngle);      \n"
            + "    mat3 rotateMat=mat3(cos,-sin,0.0,\n"
            + "                        sin,cos,0.0,\n"
            + "                        0.0,0.0,1.0);\n"
            + "    vec3 deltaOffset;\n"
            + "    deltaOffset = rotateMat*vec3(videoImageCoord.x- rotateCenter.x,videoImageCoord.y- rotateCenter.y,1.0);\n"
            + "    videoImageCoord.x = deltaOffset.x+rotateCenter.x;\n"
            + "    videoImageCoord.y = deltaOffset.y+rotateCenter.y;\n"
            + "    return videoImageCoord;\n"
            + "}\n"
            + "\n"
            + "vec3 rotateBlur(sampler2D tex,vec2 center,vec2 resolution,vec2 curCoord,float intensity)\n"
            + "{\n"
            + "\tvec2 dxy = curCoord - center;\n"
            + "\tfloat r = length(dxy);\n"
            + "\tfloat angle = atan(dxy.y,dxy.x);\n"
            + "\tint num = 15;\n"
            + "\n"
            + "\tvec3 color = vec3(0.0);\n"
            + "\tfloat step = 0.01;\n"
            + "\tfor(int i = 0; i < num; i++)\n"
            + "\t{\n"
            + "\t   angle += (step * intensity);\n"
            + "\t   \n"
            + "\t   float  newX = r*cos(angle) + center.x;  \n"
            + "\t   float  newY = r*sin(angle) + center.y;  \n"
            + "\t   newX = abs(newX);\n"
            + "\t   if(newX > resolution.x)\n"
            + "\t   \t\tnewX = resolution.x - mod(newX,resolution.x);\n"
            + "\t   newY = abs(newY);\n"
            + "\t   if(newY > resolution.y)\n"
            + "\t   \t\tnewY = resolution.y - mod(newY,resolution.y);\t   \n"
            + "\n"
            + "\t   color += texture2D(tex, vec2(newX, newY)/resolution).rgb;\n"
            + "\t}\n"
            + "\tcolor /= float(num);\t\n"
            + "\treturn color;\n"
            + "}\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "\tvec2 resolution = vec2(inputWidth,inputHeight);\n"
            + "\tvec2 rotateCenter = resolution * 0.5;\n"
            + "\tvec2 realCoord = textureCoordinate * resolution;\n"
            + "\n"
            + "\tfloat t = u_progress * 1.01;\n"
            + "\t// float bezier = pow((1.0 - t),3.0) * 0.25 + 3.0 * t * pow(1.0 - t,2.0) * 0.1 + \n"
            + "\t// \t\t\t\t3.0 * t * t * (1.0 - t) * 0.25 + pow(t,3.0);\n"
            + "\tfloat bezier = easeInOutCubic(t);\n"
            + "\n"
            + "\n"
            + "\tvec3 resultColor = vec3(0.0);\n"
            + "\trealCoord = rotate(realCoord,rotateCenter,bezier * PI * 2.0);\n"
            + "\tif(t <= 0.5)\n"
            + "\t{\n"
            + "\t\tresultColor = rotateBlur(inTexture,rotateCenter,resolution,realCoord,t * 2.0);\n"
            + "\t}\n"
            + "\telse if(t > 0.5 && t <= 1.0)\n"
            + "\t{\n"
            + "\t\tresultColor = rotateBlur(outTexture,rotateCenter,resolution,realCoord,(1.0 - t) * 2.0);\n"
            + "\t}\n"
            + "\telse\n"
            + "\t{\n"
            + "\t\tresultColor = texture2D(outTexture,textureCoordinate).rgb;\n"
            + "\t}\n"
            + "\n"
            + "\tgl_FragColor = vec4(resultColor,1.0);\n"
            + "}";
    /**
     * The same transition turning the other way, using -eased * 2pi, and easing the first half
     * with 4x^3 instead of 2x^2; both reach 0.5 at x = 0.5. In both shaders rotateBlur averages 15
     * samples at the pixel's radius from the centre, each stepping a further 0.01 * intensity
     * radians, for up to 0.15 radians at intensity 1. A sample that falls outside is mirrored
     * back: with width 1000, an x of 1100 becomes 900 and an x of -50 becomes 50.
     */
    private static final String ROTATE_FRAGMENT_SHADER_REVERSED = "precision highp float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "#define textureCoordinate vTextureCoord\n"
            + "\n"
            + "uniform int inputHeight; \n"
            + "uniform int inputWidth;\n"
            + "\n"
            + "uniform sampler2D inTexture;\n"
            + "uniform sampler2D outTexture;\n"
            + "\n"
            + "uniform float u_progress;\n"
            + "\n"
            + "#define PI 3.14159265\n"
            + "\n"
            + "float easeInOutCubic(float x)\n"
            + "{\n"
            + "\treturn x < 0.5 ? 4.0 * x * x * x: 1.0 - pow( -2.0 * x + 2.0, 3.0 ) / 2.0;\n"
            + "}\n"
            + "vec2 rotate(vec2 videoImageCoord,vec2 centerImageCoord,float radianAngle)\n"
            + "{\n"
            + "    vec2 rotateCenter = centerImageCoord;\n"
            + "    float rotateAngle = radianAngle ;\n"
            + "    float cos=cos(rotateAngle);\n"
            + "    float sin=sin(rotateAngle);      \n"
            + "    mat3 rotateMat=mat3(cos,-sin,0.0,\n"
            + "                        sin,cos,0.0,\n"
            + "                        0.0,0.0,1.0);\n"
            + "    vec3 deltaOffset;\n"
            + "    deltaOffset = rotateMat*vec3(videoImageCoord.x- rotateCenter.x,videoImageCoord.y- rotateCenter.y,1.0);\n"
            + "    videoImageCoord.x = deltaOffset.x+rotateCenter.x;\n"
            + "    videoImageCoord.y = deltaOffset.y+rotateCenter.y;\n"
            + "    return videoImageCoord;\n"
            + "}\n"
            + "\n"
            + "vec3 rotateBlur(sampler2D tex,vec2 center,vec2 resolution,vec2 curCoord,float intensity)\n"
            + "{\n"
            + "\tvec2 dxy = curCoord - center;\n"
            + "\tfloat r = length(dxy);\n"
            + "\tfloat angle = atan(dxy.y,dxy.x);\n"
            + "\tint num = 15;\n"
            + "\n"
            + "\tvec3 color = vec3(0.0);\n"
            + "\tfloat step = 0.01;\n"
            + "\tfor(int i = 0; i < num; i++)\n"
            + "\t{\n"
            + "\t   angle += (step * intensity);\n"
            + "\t   \n"
            + "\t   float  newX = r*cos(angle) + center.x;  \n"
            + "\t   float  newY = r*sin(angle) + center.y;  \n"
            + "\t   newX = abs(newX);\n"
            + "\t   if(newX > resolution.x)\n"
            + "\t   \t\tnewX = resolution.x - mod(newX,resolution.x);\n"
            + "\t   newY = abs(newY);\n"
            + "\t   if(newY > resolution.y)\n"
            + "\t   \t\tnewY = resolution.y - mod(newY,resolution.y);\t   \n"
            + "\n"
            + "\t   color += texture2D(tex, vec2(newX, newY)/resolution).rgb;\n"
            + "\t}\n"
            + "\tcolor /= float(num);\t\n"
            + "\treturn color;\n"
            + "}\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "\tvec2 resolution = vec2(inputWidth,inputHeight);\n"
            + "\tvec2 rotateCenter = resolution * 0.5;\n"
            + "\tvec2 realCoord = textureCoordinate * resolution;\n"
            + "\n"
            + "\tfloat t = u_progress * 1.01;\n"
            + "\t// float bezier = pow((1.0 - t),3.0) * 0.25 + 3.0 * t * pow(1.0 - t,2.0) * 0.1 + \n"
            + "\t// \t\t\t\t3.0 * t * t * (1.0 - t) * 0.25 + pow(t,3.0);\n"
            + "\tfloat bezier = easeInOutCubic(t);\n"
            + "\n"
            + "\n"
            + "\tvec3 resultColor = vec3(0.0);\n"
            + "\trealCoord = rotate(realCoord,rotateCenter,-bezier * PI * 2.0);\n"
            + "\tif(t <= 0.5)\n"
            + "\t{\n"
            + "\t\tresultColor = rotateBlur(inTexture,rotateCenter,resolution,realCoord,t * 2.0);\n"
            + "\t}\n"
            + "\telse if(t > 0.5 && t <= 1.0)\n"
            + "\t{\n"
            + "\t\tresultColor = rotateBlur(outTexture,rotateCenter,resolution,realCoord,(1.0 - t) * 2.0);\n"
            + "\t}\n"
            + "\telse\n"
            + "\t{\n"
            + "\t\tresultColor = texture2D(outTexture,textureCoordinate).rgb;\n"
            + "\t}\n"
            + "\n"
            + "\tgl_FragColor = vec4(resultColor,1.0);\n"
            + "}";

    /**
     * Each field holds the location onCreated looked up for the current mode, so the same field
     * names a different shader variable in each mode.
     */
    public int positionAttrib;
    public int texCoordAttrib;
    public int strengthUniform;
    public int outTextureUniform;
    public int inTextureUniform;
    public int widthUniform;
    public int heightUniform;
    // 0: film grain filter, 1: rotating transition between two textures
    public final int mode;

    /**
     * Selects the grain shaders. Unlike the int constructor it does not call onCreated again; it
     * relies on the lookup made during super construction, which saw mode at its Java default of 0
     * and so took the grain branch.
     */
    public FilterProgram() {
        super(VERTEX_SHADER2, FRAGMENT_SHADER2);
        mode = 0;
    }

    /**
     * Any direction other than 0 selects the reversed, counter-rotating fragment shader.
     */
    public FilterProgram(int direction) {
        super(ROTATE_VERTEX_SHADER, direction == 0 ? ROTATE_FRAGMENT_SHADER : ROTATE_FRAGMENT_SHADER_REVERSED);
        mode = 1;
        // the lookups made from the super constructor ran before mode was set
        onCreated();
    }

    @Override
    public final void onCreated() {
        // Only 0 selects the grain lookups; every other value falls through to the transition
        // branch.
        switch (mode) {
            case 0:
                positionAttrib = GLES20.glGetAttribLocation(programId, "aPosition");
                texCoordAttrib = GLES20.glGetAttribLocation(programId, "aTextureCoord");
                strengthUniform = GLES20.glGetUniformLocation(programId, "grain_power");
                outTextureUniform = GLES20.glGetUniformLocation(programId, "grain_size");
                // grain_luma scales the pixel's Rec. 601 luminance L before the curve lum =
                // smoothstep(0.2, 0.0, L) + L, and the noise keeps 1 - lum^4 of its strength. At L
                // = 0.5, lum is 0.5 and 93.75% of the noise remains. At L = 0.1, lum is 0.6 and
                // about 87% remains. At L = 0 or L = 1, lum is 1 and all grain is removed, so a
                // grain_luma of 0 leaves no grain anywhere.
                inTextureUniform = GLES20.glGetUniformLocation(programId, "grain_luma");
                widthUniform = GLES20.glGetUniformLocation(programId, "resolutionx");
                heightUniform = GLES20.glGetUniformLocation(programId, "resolutiony");
                // Points the inherited scaleHandle and biasHandle at the grain_size and grain_luma
                // locations, so a uniform upload through either handle reaches those shader
                // variables.
                scaleHandle = outTextureUniform;
                biasHandle = inTextureUniform;
                return;
            default:
                inTextureUniform = GLES20.glGetUniformLocation(programId, "inTexture");
                outTextureUniform = GLES20.glGetUniformLocation(programId, "outTexture");
                positionAttrib = GLES20.glGetAttribLocation(programId, "aPosition");
                texCoordAttrib = GLES20.glGetAttribLocation(programId, "aTextureCoord");
                // In this mode strengthUniform carries the transition progress, so setStrength is
                // what drives the animation.
                strengthUniform = GLES20.glGetUniformLocation(programId, "u_progress");
                widthUniform = GLES20.glGetUniformLocation(programId, "inputHeight");
                heightUniform = GLES20.glGetUniformLocation(programId, "inputWidth");
                return;
        }
    }

    /**
     * glUniform calls write to the program currently in use, so the program must be bound first.
     * Mode 0 sets grain_power and mode 1 sets u_progress; only mode 1 checks for a GL error
     * afterwards.
     */
    public final void setStrength(float strength) {
        switch (mode) {
            case 0:
                GLES20.glUniform1f(strengthUniform, strength);
                return;
            default:
                GLES20.glUniform1f(strengthUniform, strength);
                GlUtil.checkGlError("glUniform1f");
                return;
        }
    }

    /**
     * Mode 0 uploads floats because resolutionx and resolutiony are declared float. Mode 1 must
     * use glUniform1i for its int size uniforms, because GL rejects an upload whose type does not
     * match the declaration.
     */
    public final void setSize(int width, int height) {
        switch (mode) {
            case 0:
                GLES20.glUniform1f(widthUniform, width);
                GlUtil.checkGlError("glUniform1f");
                GLES20.glUniform1f(heightUniform, height);
                GlUtil.checkGlError("glUniform1f");
                return;
            default:
                GLES20.glUniform1i(widthUniform, width);
                GlUtil.checkGlError("glUniform1i");
                GLES20.glUniform1i(heightUniform, height);
                GlUtil.checkGlError("glUniform1i");
                return;
        }
    }

    /**
     * Returns an attribute location in mode 0 but a sampler uniform location in mode 1, so callers
     * must know the mode to use the result correctly.
     */
    public final int getPrimaryLocation() {
        switch (mode) {
            case 0:
                return positionAttrib;
            default:
                return inTextureUniform;
        }
    }

    /**
     * Same split as getPrimaryLocation: the texture-coordinate attribute in mode 0, the outTexture
     * sampler in mode 1.
     */
    public final int getSecondaryLocation() {
        switch (mode) {
            case 0:
                return texCoordAttrib;
            default:
                return outTextureUniform;
        }
    }

    /**
     * Both branches of onCreated look up aPosition and aTextureCoord, so these handles mean the
     * same thing in either mode.
     */
    @Override
    public int getPositionHandle() {
        return positionAttrib;
    }

    @Override
    public int getTexCoordHandle() {
        return texCoordAttrib;
    }

}
