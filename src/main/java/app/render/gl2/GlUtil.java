/*
 * Static helpers used by a GL renderer and the editor around it. They cover OpenGL ES 2.0 texture,
 * framebuffer, shader and program setup and teardown, and keyframe interpolation that blends two
 * neighboring frames into a target. They also cover lenient number, string and JSON conversion
 * that returns defaults instead of throwing, plus intent probing, task posting and recursive file
 * deletion. The GL helpers need a current GL context on the calling thread, and they report
 * problems through checkGlError, which only logs. Creation helpers return 0 on failure, and the
 * delete helpers skip id 0.
 */
package app.render.gl2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;
import com.huawei.hms.videoeditor.sdk.util.FileUtil;

import app.edit.Logger2;
import app.edit.ServiceRegistry;
import app.edit.Task;
import app.edit.TaskExecutor2;
import app.render.gl.ConfigJson;
import app.context.ContextHolder2;
import text.effect.TextTransform;
import app.keyframe.KeyFrameNode.CanvasOverlay;
import app.log.LogUtil;
import app.render.gl.RectF2;
import graphics.Vector2;
import app.safeintent.SafeIntent;
import app.keyframe.AdjustKeyFrame;
import app.keyframe.KeyFrameNode;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Pattern;

public class GlUtil implements MapSource {

	public static Class boundClass;

	/**
	 * Lowercase hex digits indexed by nibble value, so index 10 gives 'a' and index 15 gives 'f'.
	 */
	public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	/**
	 * Returns true for a null intent, for a SafeIntent that reports a bomb, or for an intent whose
	 * extras throw when read; any of these logs a warning.
	 */
	public static boolean isSafeIntent(final Intent intent) {
		boolean isBomb = true;
		if (intent == null) {
			LogUtil.warn("IntentUtils", "intent is null");
		} else if (intent instanceof SafeIntent) {
			Pattern pattern = LogUtil.pattern;
			if (!TextUtils.isEmpty("safe intent")) {
				LogUtil.info("safe intent", false);
			}
			// For a SafeIntent the wrapper's own verdict is taken as-is and the probe below is
			// skipped.
			isBomb = ((SafeIntent) intent).hasIntentBomb();
		} else {
			try {
				// Reading any extra forces the intent's extras to be unparceled, so malformed
				// extras throw here and leave isBomb true; the key and result don't matter.
				intent.getStringExtra("ANYTHING");
				isBomb = false;
			} catch (Exception e) {
			}
		}

		if (isBomb) {
			LogUtil.warn("IntentUtils", "hasIntentBomb");
		}

		return isBomb;
	}

	/**
	 * Parses leniently and returns 0 for null or unparsable input, dropping everything from the
	 * last dot on: "12.9" gives 12, " -3.7 " gives -3, and "1.2.3" becomes "1.2", fails and gives
	 * 0.
	 */
	public static int toIntSafe(final Object value) {
		int num = 0;
		if (value != null) {
			try {
				String numStr = value.toString().trim();
				int pointIndex = numStr.contains(".") ? numStr.lastIndexOf(".") : -1;
				if (pointIndex == -1) {
					num = Integer.parseInt(numStr);
				} else {
					numStr = numStr.substring(0, pointIndex);
					num = Integer.parseInt(numStr);
				}
			} catch (Exception e) {
			}
		}

		return num;
	}

	/**
	 * Same rules as toIntSafe but parses a long, so "5000000000.5" gives 5000000000.
	 */
	public static long toLongSafe(final Object value) {
		long num = 0L;
		if (value != null) {
			try {
				String numStr = value.toString().trim();
				int pointIndex = numStr.contains(".") ? numStr.lastIndexOf(".") : -1;
				if (pointIndex == -1) {
					num = Long.parseLong(numStr);
				} else {
					numStr = numStr.substring(0, pointIndex);
					num = Long.parseLong(numStr);
				}
			} catch (Exception e) {
			}
		}

		return num;
	}


    /**
     * Writes into targetNode the state between two keyframes at globalStartFrameIndex, using the
     * keyframe update helper per component; with only one node it copies that node, and with
     * neither it only logs and leaves targetNode as it was.
     */
    public static void interpolateAssetData(long globalStartFrameIndex,
            KeyFrameNode node1, KeyFrameNode node2, KeyFrameNode targetNode) {
        float factor;
        if (node1 != null && node2 != null) {
            long timestamp1 = node1.timestamp;
            long timestamp2 = node2.timestamp;
            CanvasOverlay data1 = node1.data;
            CanvasOverlay data2 = node2.data;
            // Each vector property is blended only when both nodes carry it; otherwise the target
            // keeps whatever it already had for that property.
            if (data1.position != null && data2.position != null) {
                factor = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, data1.position.x, data2.position.x);
                float yFactor = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, data1.position.y, data2.position.y);
                targetNode.data.setPosition(factor, yFactor);
            }

            if (data1.scale != null && data2.scale != null) {
                factor = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, data1.scale.x, data2.scale.x);
                float yFactor = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, data1.scale.y, data2.scale.y);
                targetNode.data.setScale(factor, yFactor);
            }

            if (data1.getAnchor() != null && data2.getAnchor() != null) {
                factor = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, data1.getAnchor().x, data2.getAnchor().x);
                float yFactor = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, data1.getAnchor().y, data2.getAnchor().y);
                targetNode.data.setAnchor(factor, yFactor);
            }

            if (data1.getOffset() != null && data2.getOffset() != null) {
                factor = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, data1.getOffset().x, data2.getOffset().x);
                float yFactor = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, data1.getOffset().y, data2.getOffset().y);
                targetNode.data.setOffset(factor, yFactor);
            }

            if (data1.getSize() != null && data2.getSize() != null) {
                factor = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, data1.getSize().x, data2.getSize().x);
                float yFactor = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, data1.getSize().y, data2.getSize().y);
                // Size is integral on the target, so blended widths are rounded: 100.4 becomes 100
                // and 100.5 becomes 101.
                targetNode.data.setSize(Math.round(factor), Math.round(yFactor));
            }

            if (data1.shear != null && data2.shear != null) {
                factor = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, data1.shear.x, data2.shear.x);
                float yFactor = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, data1.shear.y, data2.shear.y);
                targetNode.data.setShear(factor, yFactor);
            }

            // Opacity and the node value have no null check and are blended on every two-node
            // call.
            targetNode.data.opacity = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, data1.opacity, data2.opacity);
            targetNode.value = HVEKeyFrame.update(globalStartFrameIndex, timestamp1, timestamp2, node1.value, node2.value);
        } else if (node1 != null) {
            targetNode.data.copyFrom(node1.data);
            factor = node1.value;
            targetNode.value = factor;
        } else if (node2 != null) {
            targetNode.data.copyFrom(node2.data);
            factor = node2.value;
            targetNode.value = factor;
        } else {
            LogUtil.logInfo("interpolateAssetData error");
        }

    }

	/**
	 * Blends one float entry by key; a frame that lacks the key counts as absent, so the other
	 * frame's value is used unchanged, and if neither has it targetFrame is not written.
	 */
	public static void interpolateFloatValue(long startIndex,
			AdjustKeyFrame keyFrame0, AdjustKeyFrame keyFrame1, String key,
			AdjustKeyFrame targetFrame) {
		if (keyFrame0 != null && !keyFrame0.floatValues.containsKey(key)) {
			keyFrame0 = null;
		}

		if (keyFrame1 != null && !keyFrame1.floatValues.containsKey(key)) {
			keyFrame1 = null;
		}

		float value = 0;
		if (keyFrame0 != null && keyFrame1 != null) {
			long timestamp1 = keyFrame0.timestamp;
			long timestamp2 = keyFrame1.timestamp;
			float value1 = keyFrame0.getFloat(key);
			float value2 = keyFrame1.getFloat(key);
			value = HVEKeyFrame.update(startIndex, timestamp1, timestamp2,
					value1, value2);
		} else if (keyFrame0 != null) {
			value = keyFrame0.getFloat(key);
		} else if (keyFrame1 != null) {
			value = keyFrame1.getFloat(key);
		} else {
			com.google.common.primitives.a_2.t("interpolatorFloatValue fail key = ", key);
			return;
		}

		// Value comes first and key second here, while interpolateIntValue passes the key first.
		targetFrame.putFloat(value, key);
	}

	@Override
	public HashMap createMap() {
		HashMap map = new HashMap();
		return map;
	}

	/**
	 * Wraps the task and hands it to the shared executor; a rejected submission is caught and
	 * reported to Logger2 instead of propagating, and a missing executor instance is reported
	 * separately.
	 */
	public static void postTask(Task r) {
    	TaskExecutor2 taskExecutor = TaskExecutor2.instance;
    	if (taskExecutor != null) {
        	try {
	            taskExecutor.executor.execute(new TaskExecutor2.TaskRunnable(r));
        	} catch (RejectedExecutionException rejectedExecutionException) {
	            Logger2.onFailure();
        	}
    	} else {
       	 Logger2.onUnavailable();
    	}

	}

	/**
	 * Deletes every id in the array in a single GL call; the array must hold at least one element
	 * because element 0 is read first.
	 */
	public static void deleteTextures(int[] textureArr) {
		// The message is built but not logged.
		com.google.common.primitives.a_2.v("release texture:").append(textureArr[0]);
		int level = LogUtil.level;
		GLES20.glDeleteTextures(textureArr.length, textureArr, 0);
		checkGlError("glDeleteTextures");
	}


	/**
	 * Integer twin of interpolateFloatValue with the same absence and fallback rules, reading and
	 * writing the int map.
	 */
	public static void interpolateIntValue(long startIndex,
			AdjustKeyFrame keyFrame0, AdjustKeyFrame keyFrame1, String key,
			AdjustKeyFrame targetFrame) {
		if (keyFrame0 != null && !keyFrame0.intValues.containsKey(key)) {
			keyFrame0 = null;
		}

		if (keyFrame1 != null && !keyFrame1.intValues.containsKey(key)) {
			keyFrame1 = null;
		}

		int value = 0;
		if (keyFrame0 != null && keyFrame1 != null) {
			long timestamp1 = keyFrame0.timestamp;
			long timestamp2 = keyFrame1.timestamp;
			int value1 = keyFrame0.getInt(key);
			int value2 = keyFrame1.getInt(key);
			value = HVEKeyFrame.update(startIndex, timestamp1, timestamp2,
					value1, value2);
		} else if (keyFrame0 != null) {
			value = keyFrame0.getInt(key);
		} else if (keyFrame1 != null) {
			value = keyFrame1.getInt(key);
		} else {
			com.google.common.primitives.a_2.t("interpolatorIntValue fail key = ", key);
			return;
		}

		targetFrame.putInt(key, value);
	}

	public static Context getContext() {
		// Reads the context cached in the service registry; the result can only be as current as
		// that cache.
		return ServiceRegistry.getInstance().cache.context;
	}

	/**
	 * A random UUID without its four hyphens, so 36 characters shrink to 32 hex characters.
	 */
	public static String generateUuid() {
		String guid = UUID.randomUUID().toString();
		return guid.replace("-", "");
	}

	/**
	 * Parses with the library defaults minus UseBigDecimal, so decimal numbers come back as
	 * doubles rather than BigDecimal; returns null on failure.
	 */
	public static ConfigJson parseConfig(String json) {
    	int defaultFeatures = JSON.DEFAULT_PARSER_FEATURE;
    	Feature f = Feature.UseBigDecimal;
	    int targetFeatures = defaultFeatures & ~f.getMask();
    	return (ConfigJson) parseJsonWithFeatures(targetFeatures, json, ConfigJson.class);
	}

	/**
	 * Null input and an encoding failure both yield an empty array, so callers never get null.
	 */
	public static byte[] toUtf8Bytes(String str) {
	    if (str == null) {
	        return new byte[0];
	    } else {
	        try {
	            return str.getBytes("UTF-8");
	        } catch (UnsupportedEncodingException e) {
	            LogUtil.logError("stringAsBytes:", e);
	            return new byte[0];
	        }
	    }
	}

	/**
	 * Returns 0 for null or unparsable text, for example " 3.5 " gives 3.5 and "abc" gives 0.
	 */
	public static double toDoubleSafe(final String str) {
		if (str == null)
			return 0;
		try {
			String numberStr = str.toString().trim();
			return Double.parseDouble(numberStr);
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * A null number throws inside the try and yields the empty string.
	 */
	public static String numberToString(final Number number) {
		String str = "";
		try {
			str = number.toString();
		} catch (Exception e) {
		}
		return str;
	}

    /**
     * Creates one texture for the target 36197, sets its filtering and wrapping, and leaves it
     * bound; each step is checked so a failure is logged with its step name.
     */
    public static int createTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        checkGlError("glGenTextures");
        int textureId = textures[0];
        GLES20.glBindTexture(36197, textureId);
        StringBuilder sb = new StringBuilder();
        sb.append("glBindTexture ");
        sb.append(textureId);
        checkGlError(sb.toString());
        GLES20.glTexParameterf(36197, 10241, 9728.0f);
        GLES20.glTexParameterf(36197, 10240, 9729.0f);
        GLES20.glTexParameteri(36197, 10242, 33071);
        GLES20.glTexParameteri(36197, 10243, 33071);
        checkGlError("glTexParameter");
        return textureId;
    }

    /**
     * Allocates an empty width by height texture, attaches it to a new framebuffer and returns
     * only the framebuffer id; the texture is reached later through the attachment query, as
     * deleteFramebuffer does.
     */
    public static int createFramebufferTexture(int width, int height) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GLES20.glBindTexture(3553, textures[0]);
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glBindFramebuffer(36160, framebuffers[0]);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, textures[0], 0);
        // The queried attachment value is written into a throwaway array and not used.
        GLES20.glGetFramebufferAttachmentParameteriv(36160, 36064, 36049, new int[1], 0);
        // Resets both bindings to 0 so later draws and texture uploads don't hit the new objects
        // by accident.
        GLES20.glBindTexture(3553, 0);
        GLES20.glBindFramebuffer(36160, 0);
        return framebuffers[0];
    }

    /**
     * Uploads with the fixed magnification filter 9729.
     */
    public static int loadBitmap(Bitmap bitmap) {
        return loadBitmapTexture(bitmap, 9729);
    }

    /**
     * Returns 0 without touching GL for a null or recycled bitmap; otherwise the new texture is
     * left bound with the given magnification filter and clamped edges.
     */
    public static int loadBitmapTexture(Bitmap bitmap, int magFilter) {
        int[] textures = new int[1];
        if (bitmap != null && !bitmap.isRecycled()) {
            GLES20.glGenTextures(1, textures, 0);
            checkGlError("glGenTexture");
            GLES20.glBindTexture(3553, textures[0]);
            GLES20.glTexParameterf(3553, 10241, 9728);
            GLES20.glTexParameterf(3553, 10240, magFilter);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GLUtils.texImage2D(3553, 0, bitmap, 0);
            return textures[0];
        }
        return 0;
    }

    /**
     * Compiles both shaders, links them and returns the program id, or 0 when compiling or linking
     * fails; a vertex shader already compiled is deleted if the fragment one fails.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = compileShader(35633, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int fragmentShader = compileShader(35632, fragmentSource);
        if (fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        checkGlError("glCreateProgram");
        if (program == 0) {
            LogUtil.logInfo("Could not create program");
        }
        GLES20.glAttachShader(program, vertexShader);
        checkGlError("glAttachShader");
        GLES20.glAttachShader(program, fragmentShader);
        checkGlError("glAttachShader");
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
        // A failed link logs the driver's info log before the program is deleted, because the log
        // can't be read afterwards.
        if (linkStatus[0] != 1) {
            LogUtil.logInfo("Could not link program: ");
            LogUtil.logInfo(GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        // Shaders are detached and deleted whether or not linking succeeded; a linked program
        // keeps working without them, so they would otherwise leak.
        if (vertexShader > 0) {
            GLES20.glDetachShader(program, vertexShader);
            GLES20.glDeleteShader(vertexShader);
        }
        if (fragmentShader > 0) {
            GLES20.glDetachShader(program, fragmentShader);
            GLES20.glDeleteShader(fragmentShader);
        }
        return program;
    }

    /**
     * Passes the content through FileUtil.o before parsing and returns null instead of throwing
     * when parsing fails.
     */
    public static Object parseJsonWithFeatures(int features, String json, Class cls) {
        String content = FileUtil.o(json);
        Object obj = null;
        try {
            return JSON.parseObject(content, cls, features, new Feature[0]);
        } catch (Exception e) {
            LogUtil.logInfo(e.getMessage());
            return obj;
        }
    }

	/**
	 * Same as parseJsonWithFeatures but with the library's default parser features.
	 */
	public static Object parseJson(Class cls, String json) {
		String content = FileUtil.o(json);
		Object obj = null;
		try {
			return JSON.parseObject(content, cls);
		} catch (Exception e) {
			LogUtil.logInfo(e.getMessage());
			return obj;
		}
	}

	/**
	 * Copies values into a direct buffer of 4 bytes per float in native byte order, as GL requires
	 * for client arrays; 3 floats give 12 bytes.
	 */
	public static FloatBuffer toFloatBuffer(float[] values) {
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(values.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
		floatBuffer.put(values);
		((Buffer) floatBuffer).position(0);
		return floatBuffer;
	}

    /**
     * Maps a normalized sub-rectangle of the transform's box into a new transform with scale
     * folded into size. For size (100,50), scale 2, rect left 0.25, right 0.75, top 0, bottom 0.5
     * and rotation 0, the size becomes (100,50). The offsets are (0, -25), so the position moves
     * 25 units down in y.
     */
    public static TextTransform applyTransform(TextTransform transform, RectF2 rectF) {
        TextTransform result = new TextTransform();
        float scaledWidth = transform.size.x * transform.scale;
        float scaledHeight = transform.size.y * transform.scale;
        result.size = new Vector2((rectF.right - rectF.left) * scaledWidth, (rectF.bottom - rectF.top) * scaledHeight);
        // The rect center is measured from the box center 0.5, so a centered rect gives zero
        // offset; the offset is then rotated by the transform's angle before being added to its
        // position.
        float offsetX = ((rectF.right + rectF.left) - 1.0f) * 0.5f * scaledWidth;
        float offsetY = ((rectF.bottom + rectF.top) - 1.0f) * 0.5f * scaledHeight;
        float cos = (float) Math.cos((double) transform.rotation);
        float sin = (float) Math.sin((double) transform.rotation);
        result.position = new Vector2(((offsetX * cos) - (offsetY * sin)) + transform.position.x, (offsetY * cos) + (offsetX * sin) + transform.position.y);
        result.rotation = transform.rotation;
        result.scale = 1.0f;
        return result;
    }

	/**
	 * Id 0 is skipped, so releasing a texture that was never created makes no GL call.
	 */
	public static void deleteTexture(int i) {
		if (i != 0) {
			deleteTextures(new int[]{i});
		}
	}

	/**
	 * Only logs a negative location; the caller continues with it either way.
	 */
	public static void checkUniformLocation(int location, String name) {
    	if (location < 0) {
        	LogUtil.logInfo("Unable to locate '" + name + "' in program");
    	}
	}

	/**
	 * Deletes depth first: files directly, subdirectories by recursion, then the directory itself,
	 * which only succeeds once it is empty; a missing path does nothing, and an unlistable
	 * directory stops after reporting.
	 */
	public static void deleteRecursively(final File dir) {
		if (!dir.exists()) {
			return;
		}
		if (dir.isFile()) {
			if (!dir.delete()) {
				Logger2.onFailure();
			}
			return;
		}
		final File[] files = dir.listFiles();
		if (files == null) {
			Logger2.onFailure();
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deleteRecursively(file);
			} else if (!file.delete()) {
				Logger2.onDeleteFailure();
			}
		}
		if (!dir.delete()) {
			Logger2.onDeleteFailure();
		}
	}



	/**
	 * Reads a single pending GL error and logs it with the operation name in hex, so error 1280
	 * appears as "op: glError 0x500"; nothing is thrown.
	 */
	public static void checkGlError(String op) {
    	int error = GLES20.glGetError();
    	if (error != 0) {
        	String msg = com.google.common.primitives.a_2.y(op, ": glError 0x").append(Integer.toHexString(error)) + "";
        	LogUtil.logInfo(msg);
    	}
	}

	/**
	 * Rejects null, empty or longer than 256 characters and reports the rejection; exactly 256
	 * characters passes.
	 */
	public static boolean isValidString(String key, String value) {
		if (TextUtils.isEmpty(value) || value.length() > 256) {
			Logger2.onFailure();
			return false;
		}
		return true;
	}

	/**
     * @param type Type of shader (GLES20.GL_VERTEX_SHADER or GLES20.GL_FRAGMENT_SHADER).
     * @param shaderCode String containing the shader code.
     * @return Returns an id for the shader.
     */
	public static int compileShader(int type, String shaderCode) {
		// Returns 0 when compilation fails, after logging the driver's info log and deleting the
		// shader.
		final int shaderId = GLES20.glCreateShader(type);

    	checkGlError("glCreateShader type=" + type);

    	GLES20.glShaderSource(shaderId, shaderCode);
    	GLES20.glCompileShader(shaderId);

    	final int[] compileStatus = new int[1];
    	GLES20.glGetShaderiv(shaderId, 35713, compileStatus, 0);

		if (compileStatus[0] == 0) {
        	
        	LogUtil.logInfo("Could not compile shader " + type + ":");
        	LogUtil.logInfo(" " + GLES20.glGetShaderInfoLog(shaderId));
        	GLES20.glDeleteShader(shaderId);

        	return 0;
		}

    	return shaderId;
	}

	/**
	 * Returns null when the key is empty, no context is held, or the service is not an instance of
	 * cls, so callers can cast the result without a type check.
	 */
	public static Object getSystemService(Class cls, String key) {
		Context context = ContextHolder2.getContext();
		if (!TextUtils.isEmpty(key)) {
			if (context != null) {
				Object systemService = context.getSystemService(key);
				if (cls.isInstance(systemService)) {
					return systemService;
				}
				return null;
			}
		}
		return null;
	}

	/**
	 * Finds the texture attached to the framebuffer, deletes it, then deletes the framebuffer,
	 * undoing createFramebufferTexture; id 0 is ignored.
	 */
	public static void deleteFramebuffer(int framebuffer) {
		if (framebuffer == 0) {
			return;
		}

    	GLES20.glBindFramebuffer(36160, framebuffer);
   		int[] textureInfo = new int[1];
    	GLES20.glGetFramebufferAttachmentParameteriv(36160, 36064, 36049, textureInfo, 0);
    	LogUtil.logDebug("release texture:" + textureInfo[0]);
    	
    	if (textureInfo[0] > 0) {
        	GLES20.glDeleteTextures(1, textureInfo, 0);
    	}

    	// The one-element array is reused to pass the framebuffer id to the delete call.
    	textureInfo[0] = framebuffer;
    	LogUtil.logDebug(com.google.common.primitives.a_2.v("release FBO:").append(textureInfo[0]).toString());
    	
    	GLES20.glDeleteFramebuffers(1, textureInfo, 0);
	}

	/**
	 * Falls back to "UTF-8" for null, unsupported or illegal names; Charset.isSupported throws on
	 * an illegal name, and that is caught here.
	 */
	public static String getSupportedCharset(String str) {
		boolean isSupport = false;
		boolean notNull = true;
		if (str == null) {
			notNull = false;
		}
		if (notNull) {
			try {
				isSupport = Charset.isSupported(str);
			} catch (Exception e) {
				isSupport = false;
			}
		}
		if (!isSupport) {
			return "UTF-8";
		}
		return str;
	}
	/**
	 * Throws IllegalArgumentException with no message when the condition is false.
	 */
	public static void requireTrue(final boolean bool) {
		if (!bool) {
			throw new IllegalArgumentException();
		}
	}

	// Other names callers use for the members above.
	public static void checkLocation(int location, String name) {
		checkUniformLocation(location, name);
	}

	public static Context getAppContext() {
		return getContext();
	}

	/**
	 * Despite the generic name, this uses the float map only.
	 */
	public static void interpolate(long startIndex, AdjustKeyFrame keyFrame0, AdjustKeyFrame keyFrame1,
			String key, AdjustKeyFrame targetFrame) {
		interpolateFloatValue(startIndex, keyFrame0, keyFrame1, key, targetFrame);
	}

	/**
	 * Like interpolate, this also forwards to the float version.
	 */
	public static void interpolateValue(long startIndex, AdjustKeyFrame keyFrame0, AdjustKeyFrame keyFrame1,
			String key, AdjustKeyFrame targetFrame) {
		interpolateFloatValue(startIndex, keyFrame0, keyFrame1, key, targetFrame);
	}

	/** Parses the JSON file at path; null when it can't be parsed. */
	public static Object loadConfig(Class cls, String path) {
		return parseJson(cls, path);
	}

	/**
	 * Same arguments and null-on-failure result as parseJsonWithFeatures.
	 */
	public static Object readJson(int features, String path, Class cls) {
		return parseJsonWithFeatures(features, path, cls);
	}

	/**
	 * Forwards unchanged to applyTransform.
	 */
	public static TextTransform scaleTransform(TextTransform transform, RectF2 rectF) {
		return applyTransform(transform, rectF);
	}

	/** A time in milliseconds as its decimal digits. */
	public static String timeToString(long millis) {
		return String.valueOf(millis);
	}

	/** The digits back as a number; 0 when they don't parse. */
	public static long stringToTime(String digits) {
		return toLongSafe(digits);
	}

	/**
	 * Forwards to postTask, as submit does.
	 */
	public static void o(Task task) {
		postTask(task);
	}

	public static void submit(Task task) {
		postTask(task);
	}

	/**
	 * Forwards to getSupportedCharset, so null or unsupported names give "UTF-8".
	 */
	public static String charsetOf(String charset) {
		return getSupportedCharset(charset);
	}

	/**
	 * Forwards to isValidString with the same 256-character limit.
	 */
	public static boolean isValidParam(String key, String value) {
		return isValidString(key, value);
	}
}
