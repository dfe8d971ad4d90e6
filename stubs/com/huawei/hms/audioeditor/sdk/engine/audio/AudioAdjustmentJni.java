// Stand-in for the HMS audio editor SDK's native time-stretch libraries (libAudioAdjustmentJni*.so, not
// served): the same handle calls (generateHandle, ajustAudio, closeHandle) on 16-bit stereo 44.1 kHz PCM,
// handed on to ExoPlayer's SonicAudioProcessor.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.SonicAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.HashMap;
import java.util.Map;

public final class AudioAdjustmentJni {
    private static final Map<Long, Stretch> HANDLES = new HashMap<>();
    private static long nextHandle = 1;

    private AudioAdjustmentJni() {
    }

    private static final class Stretch {
        final SonicAudioProcessor sonic = new SonicAudioProcessor();
        short[] pending = new short[0];
    }

    /** Stands for System.loadLibrary(name): nothing native to load. */
    public static void loadLibrary(String name) {
    }

    public static long generateHandle(float speed, float pitch) {
        Stretch stretch = new Stretch();
        try {
            stretch.sonic.configure(new AudioProcessor.AudioFormat(44100, 2, C.ENCODING_PCM_16BIT));
        } catch (AudioProcessor.UnhandledAudioFormatException e) {
            throw new IllegalStateException(e);
        }
        stretch.sonic.setSpeed(speed);
        stretch.sonic.setPitch(pitch);
        stretch.sonic.flush();
        synchronized (HANDLES) {
            long handle = nextHandle++;
            HANDLES.put(handle, stretch);
            return handle;
        }
    }

    public static long generateHandle(AudioSpeedParameters parameters) {
        return generateHandle(parameters.speed, 1.0f);
    }

    /** Stretches inputLength samples of input; writes up to output.length samples, returns how many. */
    public static int ajustAudio(long handle, short[] input, int inputLength, short[] output) {
        Stretch stretch;
        synchronized (HANDLES) {
            stretch = HANDLES.get(handle);
        }
        if (stretch == null) {
            return 0;
        }
        ByteBuffer in = ByteBuffer.allocateDirect(inputLength * 2).order(ByteOrder.nativeOrder());
        in.asShortBuffer().put(input, 0, inputLength);
        stretch.sonic.queueInput(in);
        ShortBuffer out = stretch.sonic.getOutput().asShortBuffer();
        short[] ready = new short[stretch.pending.length + out.remaining()];
        System.arraycopy(stretch.pending, 0, ready, 0, stretch.pending.length);
        out.get(ready, stretch.pending.length, out.remaining());
        int count = Math.min(ready.length, output.length);
        System.arraycopy(ready, 0, output, 0, count);
        short[] rest = new short[ready.length - count];
        System.arraycopy(ready, count, rest, 0, rest.length);
        stretch.pending = rest;
        return count;
    }

    public static int closeHandle(long handle) {
        Stretch stretch;
        synchronized (HANDLES) {
            stretch = HANDLES.remove(handle);
        }
        if (stretch != null) {
            stretch.sonic.reset();
        }
        return 0;
    }
}
