// Stand-in for the HMS audio editor SDK's engine (com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor):
// holds the timeline (e), the play state (a) and position, and plays the timeline: every 40 ms it
// mixes the chunks the clips' own engines (app/audio2 AudioEngine) render and hands them to the kit's
// AudioTrack player (app/audio2 AudioPlayer, PcmFeedTask), reporting progress to a c_2.
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;

import app.audio2.AudioFrame;
import app.audio2.AudioFrameBatch;
import app.audio2.AudioPlayer;
import app.audio2.PcmFeedTask;

import timeline.LaneContainer;

public class HuaweiAudioEditor {
    public enum State { IDLE, PLAY, PAUSE, COMPILE, STOP }

    /** The export listener (the export screen): a the file is written, b it failed. */
    public interface b {
        void a(String path);

        void b(int code, String message);
    }

    /** Play callbacks: started, progress (ms), paused, finished. */
    public interface c_2 {
        void c();

        void d(long progress);

        void e();

        void f();
    }

    /** Seek done. */
    public interface d_2 {
        void a();
    }

    public static HuaweiAudioEditor o;

    public final com.huawei.hms.audioeditor.sdk.b a = new com.huawei.hms.audioeditor.sdk.b();
    public LaneContainer e = new LaneContainer();
    public b i;
    /** The export's encoder. */
    public encoder.AudioEncoder m;
    /** Told when an export has rendered the whole timeline: the play position goes back to the start. */
    public final d_2 c = () -> e.currentTime = e.startTime;
    public c_2 playCallback;
    public volatile boolean n;
    public final Context context;

    /** Sets the play callback (the kit's play controller). */
    public void i(c_2 callback) {
        playCallback = callback;
    }

    public HuaweiAudioEditor(Context context) {
        this.context = context;
    }

    /** Creates the engine and makes it the current one (o). */
    public static HuaweiAudioEditor create(Context context) {
        o = new HuaweiAudioEditor(context);
        return o;
    }

    public AudioPlayer player;
    private Thread playThread;

    /** Plays from start to end (ms) on the timeline, in place of a play going on (whose end is no pause to report). */
    public synchronized void d(long start, long end) {
        if (a.a == State.PLAY) {
            a.a = State.PAUSE;
        }
        pauseAndWait();
        e.currentTime = start;
        a.a = State.PLAY;
        if (player == null) {
            player = new AudioPlayer();
            player.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    Math.max(7056 * 2, AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO,
                            AudioFormat.ENCODING_PCM_16BIT)), AudioTrack.MODE_STREAM);
            player.audioTrack.play();
            player.executor.execute(new PcmFeedTask(player));
        }
        if (playCallback != null) {
            playCallback.c();
        }
        final long stop = Math.min(end, e.endTime);
        playThread = new Thread(() -> {
            long began = System.currentTimeMillis();
            for (long t = start; t < stop && a.a == State.PLAY; t += 40) {
                long wait = began + (t - start) - System.currentTimeMillis();
                if (wait > 0) {
                    try {
                        Thread.sleep(wait);
                    } catch (InterruptedException interrupted) {
                        break;
                    }
                }
                e.currentTime = t;
                player.frameQueue.add(new AudioFrame(t * 1000, mix(t), 16, 2, 44100));
                synchronized (player.frameLock) {
                    player.frameReady = true;
                    player.frameLock.notifyAll();
                }
                if (playCallback != null) {
                    playCallback.d(t);
                }
            }
            if (a.a == State.PLAY) {
                a.a = State.IDLE;
                e.currentTime = stop;
                if (playCallback != null) {
                    playCallback.f();
                }
            }
        }, "HuaweiAudioEditor-play");
        playThread.start();
    }

    /** Waits until the current playback has rendered everything (tests and export use it). */
    public void awaitPlayback() throws InterruptedException {
        Thread thread = playThread;
        if (thread != null) {
            thread.join();
        }
    }

    /** The 40 ms chunk at t (ms) of all clips that cover it, summed with clipping. */
    public byte[] mix(long t) {
        int[] sum = new int[7056 / 2];
        for (com.huawei.hms.audioeditor.sdk.lane.a_2 lane : e.getLanes()) {
            for (HAEAsset asset : lane.g(lane.assets, t, t)) {
                if (!(asset instanceof AudioAsset) || t >= asset.endTime) {
                    continue;
                }
                AudioAsset clip = (AudioAsset) asset;
                AudioFrameBatch chunk = clip.processor.applyEffects((long) ((t - clip.startTime) * clip.speed + clip.trimIn));
                if (chunk == null || chunk.frames == null || chunk.frames.isEmpty() || chunk.frames.get(0) == null) {
                    continue;
                }
                byte[] pcm = chunk.frames.get(0).pcmData;
                for (int i = 0; i < sum.length && 2 * i + 1 < pcm.length; i++) {
                    sum[i] += (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
                }
            }
        }
        byte[] out = new byte[7056];
        for (int i = 0; i < sum.length; i++) {
            int v = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum[i]));
            out[2 * i] = (byte) v;
            out[2 * i + 1] = (byte) (v >> 8);
        }
        return out;
    }

    /** Pauses. */
    public synchronized void c() {
        if (a.a == State.PLAY) {
            a.a = State.PAUSE;
            if (playCallback != null) {
                playCallback.e();
            }
        } else if (a.a == State.COMPILE) {
            a.a = State.IDLE;
        }
    }

    /** Pauses (c) and waits until the play's thread has stopped. */
    private void pauseAndWait() {
        c();
        try {
            awaitPlayback();
        } catch (InterruptedException interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /** Moves the play position; a play going on is paused first, so it stays where it is moved to. */
    public void g(long time) {
        if (a.a == State.PLAY) {
            pauseAndWait();
        }
        e.currentTime = Math.max(0, Math.min(time, e.endTime));
        if (playCallback != null) {
            playCallback.d(e.currentTime);
        }
    }

    public void seekTimeLine(long time, d_2 done) {
        g(time);
        if (done != null) {
            done.a();
        }
    }

    /** Stops any export and playback and drops the engine. */
    public void b() {
        n = true;
        a.a = State.STOP;
        if (player != null) {
            player.released = true;
            synchronized (player.frameLock) {
                player.frameReady = true;
                player.frameLock.notifyAll();
            }
            player.executor.shutdown();
            player.audioTrack.release();
        }
        if (o == this) {
            o = null;
        }
    }
}
