package app.render.gl;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** GLES20 as a device with no driver that records what is asked of it: shader sources, uniforms by name, draws. */
@Implements(GLES20.class)
public class GlesRecorder {
    public static final List<String> shaderSources = new ArrayList<>();
    public static final List<String> locations = new ArrayList<>();
    public static final LinkedHashMap<String, float[]> uniforms = new LinkedHashMap<>();
    public static final List<Integer> boundFramebuffers = new ArrayList<>();
    public static final List<Integer> deletedTextures = new ArrayList<>();
    public static final List<Integer> deletedPrograms = new ArrayList<>();
    public static int draws;
    /** The vertex count of each glDrawArrays. */
    public static final List<Integer> drawCounts = new ArrayList<>();
    private static int names;

    public static void reset() {
        shaderSources.clear();
        locations.clear();
        uniforms.clear();
        boundFramebuffers.clear();
        deletedTextures.clear();
        deletedPrograms.clear();
        draws = 0;
        drawCounts.clear();
    }

    private static String name(int location) {
        return location >= 0 && location < locations.size() ? locations.get(location) : "#" + location;
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return ++names;
    }

    @Implementation
    protected static int glCreateProgram() {
        return ++names;
    }

    @Implementation
    protected static void glShaderSource(int shader, String source) {
        shaderSources.add(source);
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
        params[offset] = GLES20.GL_TRUE;
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
        params[offset] = GLES20.GL_TRUE;
    }

    @Implementation
    protected static int glGetUniformLocation(int program, String name) {
        if (!locations.contains(name)) {
            locations.add(name);
        }
        return locations.indexOf(name);
    }

    @Implementation
    protected static void glUniform1i(int location, int x) {
        uniforms.put(name(location), new float[]{x});
    }

    @Implementation
    protected static void glUniform1f(int location, float x) {
        uniforms.put(name(location), new float[]{x});
    }

    @Implementation
    protected static void glUniform2f(int location, float x, float y) {
        uniforms.put(name(location), new float[]{x, y});
    }

    @Implementation
    protected static void glUniform3f(int location, float x, float y, float z) {
        uniforms.put(name(location), new float[]{x, y, z});
    }

    @Implementation
    protected static void glUniform4f(int location, float x, float y, float z, float w) {
        uniforms.put(name(location), new float[]{x, y, z, w});
    }

    @Implementation
    protected static void glBindFramebuffer(int target, int framebuffer) {
        boundFramebuffers.add(framebuffer);
    }

    @Implementation
    protected static void glDrawArrays(int mode, int first, int count) {
        draws++;
        drawCounts.add(count);
    }

    @Implementation
    protected static void glDeleteTextures(int n, int[] textures, int offset) {
        for (int i = 0; i < n; i++) {
            deletedTextures.add(textures[offset + i]);
        }
    }

    @Implementation
    protected static void glDeleteProgram(int program) {
        deletedPrograms.add(program);
    }
}
