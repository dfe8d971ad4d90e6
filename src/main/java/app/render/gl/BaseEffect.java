package app.render.gl;

import android.opengl.GLES20;
import android.os.Handler;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.engine.rendering.b;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import app.editor.preload.RenderParams;
import app.log.LogUtil;
import app.render.EffectNode;

/**
 * An effect drawn by one shader pass: the material's vertex.glsl and fragment.glsl (or a blend of
 * the "from" and "to" textures), with the uniforms set through V/setUniform, its named textures,
 * u_progress over the effect's span and u_resolution.
 */
public class BaseEffect extends HVEEffect implements EffectNode {
    public static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec2 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord = aTextureCoord;\n"
            + "}\n";
    public static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D from;\n"
            + "uniform sampler2D to;\n"
            + "uniform float u_progress;\n"
            + "void main() {\n"
            + "    gl_FragColor = mix(texture2D(from, vTextureCoord), texture2D(to, vTextureCoord), u_progress);\n"
            + "}\n";
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] QUAD_UV = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    /** Uniform name to value (Float, Integer, Long or float[] of 2 to 4), set on each draw. */
    public final LinkedHashMap<String, Object> uniforms = new LinkedHashMap<>();
    /** The int parameters (the same map as E/N). */
    public final java.util.HashMap<String, Integer> intParams = intValues;
    /** Sampler name to texture id, bound to units 0, 1, ... in this order. */
    public final LinkedHashMap<String, Integer> textures = new LinkedHashMap<>();
    public b.b_2 source;
    /** Scenes (the text scene of a text effect) drawn over the target in place of the shader pass. */
    public final LinkedHashMap<String, Renderer> scenes = new LinkedHashMap<>();
    public int programId;

    public BaseEffect(WeakReference<HuaweiVideoEditor> editor, HVEEffect.EffectOptions options, HVEEffect.HVEEffectType type) {
        super(editor, options, type);
    }

    public BaseEffect(WeakReference<HuaweiVideoEditor> editor, HVEEffect.EffectOptions options) {
        super(editor, options);
    }

    /** Puts the parameters into uniforms before each draw; effects override it. */
    public void T() {
    }

    /** Saves the float parameter key into the key frame. */
    public void P(app.keyframe.AdjustKeyFrame keyFrame, String key) {
        if (o.containsKey(key)) {
            keyFrame.putFloat(C(key), key);
        }
    }

    /** Gives a key frame that lacks key the current value of key. */
    public void Q(app.keyframe.AdjustKeyFrame keyFrame, String key) {
        if (o.containsKey(key) && !keyFrame.floatValues.containsKey(key)) {
            keyFrame.putFloat(C(key), key);
        }
    }

    /** Takes key's value from an interpolated key frame. */
    public void y(app.keyframe.AdjustKeyFrame keyFrame, String key) {
        if (keyFrame.floatValues.containsKey(key)) {
            o.put(key, keyFrame.getFloat(key));
        }
    }

    /** Binds the render source this effect draws from. */
    public void e(b.b_2 target) {
        source = target;
    }

    public void setTexture(int texture, String name) {
        textures.put(name, texture);
    }

    public void V(Renderer scene, String name) {
        scenes.put(name, scene);
    }

    public void V(float value, String name) {
        uniforms.put(name, value);
    }

    public void V(int value, String name) {
        uniforms.put(name, value);
    }

    public void V(long value, String name) {
        uniforms.put(name, (float) value);
    }

    public void setUniform(float value, String name) {
        V(value, name);
    }

    public void setUniform(int value, String name) {
        V(value, name);
    }

    public void setUniform(float[] value, String name) {
        uniforms.put(name, value);
    }

    public void setUniform(vector.Vec3 value, String name) {
        uniforms.put(name, new float[]{value.x, value.y, value.z});
    }

    public void setIntParam(int value, String key) {
        setIntVal(value, key);
    }

    public int getIntParam(String key) {
        return getIntVal(key);
    }

    /** Takes the decoded frame's size before a draw; effects override it. */
    public void update(long timeUs, app.edit.BitmapFrame frame) {
    }

    /** The material's name. */
    public String B() {
        return options == null || options.a == null ? "" : options.a;
    }

    /** Declares the float parameter key, at 0 until set. */
    public void U(String key) {
        if (!o.containsKey(key)) {
            o.put(key, 0F);
        }
    }

    /** Puts the float parameter key into the uniform of the same name. */
    public void S(String key) {
        if (o.containsKey(key)) {
            V(C(key), key);
        }
    }

    /** Sets the float parameter key. */
    public void M(float value, String key) {
        o.put(key, value);
    }

    public float C(String key) {
        Object value = o.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : 0F;
    }

    /** The material's file name (vertex.glsl, fragment.glsl), or fallback. */
    public String shaderSource(String name, String fallback) {
        if (options != null && options.c != null) {
            File file = new File(options.c, name);
            try {
                if (file.isFile()) {
                    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                LogUtil.logWarn("read " + name + " failed: " + e.getMessage());
            }
        }
        return fallback;
    }

    /** Elapsed fraction of the effect's span at timeUs, 0 to 1. */
    public float progress(long timeUs) {
        long span = getEndTime() - getStartTime();
        if (span <= 0) {
            return 0F;
        }
        return Math.max(0F, Math.min(1F, (timeUs - getStartTime()) / (float) span));
    }

    @Override
    public void u(long timeUs, RenderParams params) {
        drawFrame(timeUs, params);
    }

    /** The shader pass into params.frameBufferId. */
    public void drawFrame(long timeUs, RenderParams params) {
        T();
        if (!scenes.isEmpty()) {
            for (Renderer scene : scenes.values()) {
                scene.draw(timeUs, params);
            }
            return;
        }
        if (programId == 0) {
            programId = buildProgram(shaderSource("vertex.glsl", VERTEX_SHADER),
                    shaderSource("fragment.glsl", FRAGMENT_SHADER));
            if (programId == 0) {
                return;
            }
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, params.frameBufferId);
        GLES20.glViewport(0, 0, params.width, params.height);
        GLES20.glUseProgram(programId);
        int unit = 0;
        for (Map.Entry<String, Integer> texture : textures.entrySet()) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.getValue());
            GLES20.glUniform1i(GLES20.glGetUniformLocation(programId, texture.getKey()), unit);
            unit++;
        }
        for (Map.Entry<String, Object> uniform : uniforms.entrySet()) {
            int location = GLES20.glGetUniformLocation(programId, uniform.getKey());
            Object value = uniform.getValue();
            if (value instanceof Integer) {
                GLES20.glUniform1i(location, (Integer) value);
            } else if (value instanceof Float) {
                GLES20.glUniform1f(location, (Float) value);
            } else if (value instanceof float[]) {
                float[] v = (float[]) value;
                if (v.length == 2) {
                    GLES20.glUniform2f(location, v[0], v[1]);
                } else if (v.length == 3) {
                    GLES20.glUniform3f(location, v[0], v[1], v[2]);
                } else if (v.length == 4) {
                    GLES20.glUniform4f(location, v[0], v[1], v[2], v[3]);
                }
            }
        }
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programId, "u_progress"), progress(timeUs));
        GLES20.glUniform2f(GLES20.glGetUniformLocation(programId, "u_resolution"), params.width, params.height);
        int position = GLES20.glGetAttribLocation(programId, "aPosition");
        int coord = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, floats(QUAD));
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 8, floats(QUAD_UV));
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public void release(Handler renderHandler) {
        if (renderHandler != null) {
            renderHandler.post(this::releaseProgram);
        } else {
            releaseProgram();
        }
    }

    public void releaseProgram() {
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }
    }

    public static int buildProgram(String vertexSource, String fragmentSource) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            LogUtil.logWarn("link program failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            LogUtil.logWarn("compile shader failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    private static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
