/*
 * Runs one of several deferred actions chosen by which, with first and second cast to the types
 * each case expects. Cases 0 to 3 forward to camera and decoder callbacks, case 4 checks and runs
 * an audio export, and any other value runs a Runnable and then counts down a latch. The export
 * case checks path, directory, suffix, write access, property, format match, sample rate and
 * channel count in that order, and posts the first failure to listener i on its UI thread with a
 * code and message. When every check passes it sets up an encoder on the shared executor. It then
 * walks the timeline in 40 ms steps on the calling thread, mixing lane frames into PCM writes and
 * posting progress, and finally queues a flush.
 */
package androidx.camera.core;

import android.text.TextUtils;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageReaderProxy;

import audio.export.ui.ExportFailRunnable;
import audio.export.ui.ExportProgressRunnable;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.b;
import com.huawei.hms.audioeditor.sdk.d_2;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioEncoder;
import com.huawei.hms.audioeditor.sdk.engine.audio.s_2;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import checks.AudioFileChecker;

import app.audio2.AudioFrame;
import app.audio2.AudioFrameBatch;

import app.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import app.log.LogUtil;

import logs.LogTags;

import video.VideoDecoder;

import report.ExportResultReporter;

import timeline.LaneContainer;

import properties.AudioProperty;

import stats.ExportInfo;

import encoder.AudioEncoder;
import encoder.EncodeExecutor;
import encoder.EncodeTask;
import encoder.FlushTask;

public final class AudioExportTask implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 4 takes the default branch.
     */
    public final int which;
    /**
     * Cast per case: the activity in case 4, the wrapped Runnable in the default branch, and a
     * listener, surface or reader in the others.
     */
    public final Object first;
    /**
     * Cast per case: the AudioProperty in case 4 and the CountDownLatch in the default branch.
     */
    public final Object second;

    @Override // java.lang.Runnable
    public final void run() {
        int which = this.which;
        switch (which) {
            case 0:
                MetadataImageReader.b((MetadataImageReader) this.first, (ImageReaderProxy.OnImageAvailableListener) this.second);
                return;
            case 1:
                SurfaceRequest.d((SurfaceRequest.TransformationInfoListener) this.first, (SurfaceRequest.TransformationInfo) this.second);
                return;
            case 2:
                DeferrableSurface.a((String) this.second, (DeferrableSurface) this.first);
                return;
            case 3:
                VideoDecoder.Listener listener = (VideoDecoder.Listener) this.first;
                String decoderName = (String) this.second;
                // getClass() throws NullPointerException on a null listener before the release
                // event is sent.
                listener.getClass();
                int tagLevel = LogTags.level;
                listener.eventListener.onVideoDecoderReleased(decoderName);
                return;
            case 4:
                AudioExportActivity audioExportActivity = (AudioExportActivity) this.first;
                AudioProperty audioProperty = (AudioProperty) this.second;
                // Every later state read and write in this case goes through the static instance
                // o, not through the activity passed in.
                HuaweiAudioEditor huaweiBraveVel = HuaweiAudioEditor.o;
                String outputPath = audioExportActivity.G;
                int logLevel = LogUtil.level;
                // n is cleared before the checks, so the render loop below runs until n becomes
                // true or the timeline end is reached.
                huaweiBraveVel.n = false;
                // A path with no slash has no directory part, so it fails with code 2004 just like
                // an empty path.
                if (TextUtils.isEmpty(outputPath) || outputPath.lastIndexOf("/") == -1) {
                    // Each failure branch follows this pattern: with no listener i nothing is
                    // reported; otherwise i is cleared on the singleton and the message is posted
                    // on i's UI thread, not necessarily on the activity passed in.
                    HuaweiAudioEditor.b listener2 = huaweiBraveVel.i;
                    if (listener2 == null) {
                        return;
                    }
                    audioExportActivity = (AudioExportActivity) listener2;
                    if (HuaweiAudioEditor.o != null) {
                        HuaweiAudioEditor.o.i = null;
                    }
                    audioExportActivity.runOnUiThread(new ExportFailRunnable(audioExportActivity, 2004, "Invalid output file path."));
                    return;
                }
                // Example: /sdcard/out/a.mp3 gives the directory /sdcard/out.
                String outputDir = outputPath.substring(0, outputPath.lastIndexOf("/"));
                if (!AudioFileChecker.isValidDirectory(outputDir)) {
                    HuaweiAudioEditor.b listener3 = huaweiBraveVel.i;
                    if (listener3 == null) {
                        return;
                    }
                    audioExportActivity = (AudioExportActivity) listener3;
                    if (HuaweiAudioEditor.o != null) {
                        HuaweiAudioEditor.o.i = null;
                    }
                    audioExportActivity.runOnUiThread(new ExportFailRunnable(audioExportActivity, 2004, "Invalid output file path."));
                    return;
                }
                // The dot is searched in the whole path, so /a.dir/song yields the suffix
                // .dir/song, which then fails the format check with 1009.
                int lastIndexOf = outputPath.lastIndexOf(".");
                if (lastIndexOf != -1) {
                    String suffix = outputPath.substring(lastIndexOf);
                    // The comparison ignores case, so .MP3 or .Wav also pass.
                    if (!".mp3".equalsIgnoreCase(suffix) && !".wav".equalsIgnoreCase(suffix) && !".flac".equalsIgnoreCase(suffix)) {
                        HuaweiAudioEditor.b listener4 = huaweiBraveVel.i;
                        if (listener4 == null) {
                            return;
                        }
                        audioExportActivity = (AudioExportActivity) listener4;
                        if (HuaweiAudioEditor.o != null) {
                            HuaweiAudioEditor.o.i = null;
                        }
                        audioExportActivity.runOnUiThread(new ExportFailRunnable(audioExportActivity, 1009, "The format is not supported."));
                        return;
                    }
                    // Probe write permission by creating and deleting a file in the output directory
                    String testFileName = System.currentTimeMillis() + suffix;
                    String defaultPath = FileUtil.a;
                    boolean canWrite = false;
                    // The probe name is the current time in milliseconds plus the real suffix, so
                    // the probe has the same extension as the output.
                    File file = new File(outputDir, testFileName);
                    try {
                        // createNewFile returns false when the name already exists, and that
                        // counts as no write access; an IOException also leaves canWrite false.
                        canWrite = file.createNewFile();
                        file.delete();
                    } catch (IOException e) {
                        LogUtil.error("no StoragePermission!");
                    }
                    if (!canWrite) {
                        LogUtil.error("no StoragePermission!");
                        HuaweiAudioEditor.b listener5 = huaweiBraveVel.i;
                        if (listener5 == null) {
                            return;
                        }
                        audioExportActivity = (AudioExportActivity) listener5;
                        if (HuaweiAudioEditor.o != null) {
                            HuaweiAudioEditor.o.i = null;
                        }
                        audioExportActivity.runOnUiThread(new ExportFailRunnable(audioExportActivity, 2002, "file permission error."));
                        return;
                    } else if (audioProperty == null) {
                        LogUtil.error("export audioProperty mustn't be null!");
                        HuaweiAudioEditor.b listener6 = huaweiBraveVel.i;
                        if (listener6 == null) {
                            return;
                        }
                        audioExportActivity = (AudioExportActivity) listener6;
                        if (HuaweiAudioEditor.o != null) {
                            HuaweiAudioEditor.o.i = null;
                        }
                        audioExportActivity.runOnUiThread(new ExportFailRunnable(audioExportActivity, 1004, "audioProperty mustn't be null!"));
                        return;
                    } else {
                        int encodeFormat = audioProperty.encodeFormat;
                        // The suffix must match the requested encoding format
                        boolean suffixMismatch = encodeFormat != 65536
                                ? encodeFormat != 86017 ? encodeFormat == 86028 && !".flac".equalsIgnoreCase(suffix)
                                : !".mp3".equalsIgnoreCase(suffix)
                                : !".wav".equalsIgnoreCase(suffix);
                        // Traced: format 65536 needs .wav, 86017 needs .mp3 and 86028 needs .flac;
                        // any other format value gives false and passes with any of the three
                        // suffixes.
                        if (suffixMismatch) {
                            HuaweiAudioEditor.b listener7 = huaweiBraveVel.i;
                            if (listener7 == null) {
                                return;
                            }
                            audioExportActivity = (AudioExportActivity) listener7;
                            if (HuaweiAudioEditor.o != null) {
                                HuaweiAudioEditor.o.i = null;
                            }
                            audioExportActivity.runOnUiThread(new ExportFailRunnable(audioExportActivity, 1011, "The suffix does not match the encoding format!"));
                            return;
                        }
                        int sampleRate = audioProperty.sampleRate;
                        // Only 44100 and 48000 pass; 22050, for example, fails with 1003.
                        if (sampleRate != 44100 && sampleRate != 48000) {
                            LogUtil.error("sampleRate not support!");
                            HuaweiAudioEditor.b listener8 = huaweiBraveVel.i;
                            if (listener8 == null) {
                                return;
                            }
                            audioExportActivity = (AudioExportActivity) listener8;
                            if (HuaweiAudioEditor.o != null) {
                                HuaweiAudioEditor.o.i = null;
                            }
                            audioExportActivity.runOnUiThread(new ExportFailRunnable(audioExportActivity, 1003, "sampleRate not support!"));
                            return;
                        } else if (audioProperty.channels != 2) {
                            LogUtil.error("channels count not support!");
                            HuaweiAudioEditor.b listener9 = huaweiBraveVel.i;
                            if (listener9 == null) {
                                return;
                            }
                            audioExportActivity = (AudioExportActivity) listener9;
                            if (HuaweiAudioEditor.o != null) {
                                HuaweiAudioEditor.o.i = null;
                            }
                            audioExportActivity.runOnUiThread(new ExportFailRunnable(audioExportActivity, 1002, "channels not support!"));
                            return;
                        } else if (!TextUtils.isEmpty(outputPath)) {
                            // Start time and file info are recorded first so the STOP branch and
                            // the d_2 callback can report the result.
                            ExportInfo exportInfo = new ExportInfo();
                            exportInfo.startTime = System.currentTimeMillis();
                            exportInfo.fileInfo = FileUtil.e(outputPath);
                            b stateHolder = huaweiBraveVel.a;
                            HuaweiAudioEditor.State state = stateHolder.a;
                            // In STOP the export is dropped with result code 90000 reported, and
                            // listener i gets no failure callback.
                            if (state == HuaweiAudioEditor.State.STOP) {
                                LogUtil.warn("compileTimeLine: the engine is in the stop state");
                                exportInfo.endTime = System.currentTimeMillis();
                                exportInfo.resultCode = "90000";
                                ExportResultReporter.report(exportInfo, false);
                                return;
                            }
                            // Any state other than IDLE or STOP goes through c() first; COMPILE is
                            // set below only if the state is IDLE after that.
                            if (state != HuaweiAudioEditor.State.IDLE) {
                                huaweiBraveVel.c();
                            }
                            b stateHolder2 = huaweiBraveVel.a;
                            if (stateHolder2.a == HuaweiAudioEditor.State.IDLE) {
                                stateHolder2.a = HuaweiAudioEditor.State.COMPILE;
                            }
                            // compileStart is read before currentTime is reset to 0 below, and it
                            // is handed to the d_2 callback.
                            long compileStart = huaweiBraveVel.e.currentTime;
                            AudioEncoder.Config config = new AudioEncoder.Config();
                            config.path = outputPath;
                            LaneContainer laneContainer = huaweiBraveVel.e;
                            // Duration is the timeline span, or 0 without a container; it is
                            // multiplied by 1000 afterwards, so a span of 5000 becomes 5000000 in
                            // the config.
                            config.duration = laneContainer != null ? laneContainer.endTime - laneContainer.startTime : 0L;
                            config.callback = new d_2(huaweiBraveVel, outputPath, compileStart, exportInfo);
                            AudioEncoder audioEncoder = new AudioEncoder();
                            config.duration *= 1000L;
                            audioEncoder.config = config;
                            // The encoder is stored in m before it is opened, because the render
                            // loop reads it back from m.
                            huaweiBraveVel.m = audioEncoder;
                            try {
                                // Output is opened as signed 16-bit samples with the property's
                                // format, rate and channels; an IOException here reports 2004.
                                audioEncoder.encoder = HmcAudioEncoder.b(config.path, audioProperty.encodeFormat, s_2.HMC_SAMPLE_FMT_S16, audioProperty.sampleRate, audioProperty.channels);
                                File outputFile = new File(audioEncoder.config.path);
                                // The mkdirs result is only logged; it is also false when the
                                // folder already exists.
                                LogUtil.info("createParentFolderAndDeleteExits, mkdirs: " + outputFile.getParentFile().mkdirs());
                                ThreadPoolExecutor threadPoolExecutor = EncodeExecutor.executor;
                                EncodeExecutor encodeExecutor = EncodeExecutor.Holder.instance;
                                EncodeTask encodeTask = new EncodeTask(audioEncoder);
                                encodeExecutor.getClass();
                                ThreadPoolExecutor threadPoolExecutor2 = EncodeExecutor.executor;
                                // With no executor the encode task is not queued, but rendering
                                // below still runs.
                                if (threadPoolExecutor2 != null) {
                                    threadPoolExecutor2.execute(encodeTask);
                                }
                            } catch (IOException e) {
                                AppUtils.logException(e, AppUtils.newBuilder("IO Exception :"));
                                HuaweiAudioEditor.b listener13 = huaweiBraveVel.i;
                                if (listener13 == null) {
                                    return;
                                }
                                audioExportActivity = (AudioExportActivity) listener13;
                                if (HuaweiAudioEditor.o != null) {
                                    HuaweiAudioEditor.o.i = null;
                                }
                                audioExportActivity.runOnUiThread(new ExportFailRunnable(audioExportActivity, 2004, "Invalid output file path."));
                                return;
                            }
                            // Without a timeline container nothing is rendered and the method
                            // returns with the state as set above.
                            LaneContainer laneContainer2 = huaweiBraveVel.e;
                            if (laneContainer2 != null) {
                                // Rendering always starts from time 0, whatever compileStart held.
                                laneContainer2.currentTime = 0L;
                                laneContainer2.getClass();
                                LaneContainer laneContainer3 = huaweiBraveVel.e;
                                // totalDuration is the progress denominator; when it is 0 no
                                // progress is posted.
                                long totalDuration = laneContainer3.endTime - laneContainer3.startTime;
                                // Render the timeline in 40 ms steps and feed the mixed frames to the encoder
                                while (!huaweiBraveVel.n) {
                                    StringBuilder compileLog = AppUtils.newBuilder("mTimeLine.compile, currentTime:");
                                    compileLog.append(huaweiBraveVel.e.currentTime);
                                    compileLog.append(" endTime:");
                                    compileLog.append(huaweiBraveVel.e.endTime);
                                    int loopLogLevel = LogUtil.level;
                                    LaneContainer laneContainer4 = huaweiBraveVel.e;
                                    AudioEncoder audioEncoder2 = huaweiBraveVel.m;
                                    // currentTime is read once, so the lane lookup, the mix and
                                    // the gap check all use the same instant.
                                    long currentTime = laneContainer4.currentTime;
                                    ArrayList arrayList = new ArrayList();
                                    // Iterating a CopyOnWriteArrayList walks a snapshot, so lanes
                                    // added or removed meanwhile do not disturb this pass.
                                    Iterator it = ((CopyOnWriteArrayList<com.huawei.hms.audioeditor.sdk.lane.a_2>) laneContainer4.lanes).iterator();
                                    while (it.hasNext()) {
                                        com.huawei.hms.audioeditor.sdk.lane.a_2 audioLane = (com.huawei.hms.audioeditor.sdk.lane.a_2) it.next();
                                        // Assets on the lane at currentTime have their engines
                                        // prepared unless that already succeeded.
                                        Iterator it2 = ((ArrayList<HAEAsset>) audioLane.g(audioLane.assets, currentTime, currentTime)).iterator();
                                        while (it2.hasNext()) {
                                            HAEAsset hAEAsset = (HAEAsset) it2.next();
                                            if (hAEAsset instanceof com.huawei.hms.audioeditor.sdk.asset.AudioAsset) {
                                                com.huawei.hms.audioeditor.sdk.asset.AudioAsset audioAsset = (com.huawei.hms.audioeditor.sdk.asset.AudioAsset) hAEAsset;
                                                if (!audioAsset.playing) {
                                                    audioAsset.release();
                                                }
                                            }
                                        }
                                        // h gives this lane's frames at currentTime; lanes with
                                        // null or empty frame lists are left out of the mix.
                                        AudioFrameBatch laneFrames = audioLane.h(currentTime);
                                        if (laneFrames != null) {
                                            List<AudioFrame> list = laneFrames.frames;
                                            if (list != null && list.size() > 0) {
                                                arrayList.add(laneFrames);
                                            }
                                        }
                                    }
                                    // The collected lane batches are combined into a single batch
                                    // for the encoder.
                                    AudioFrameBatch mixed = laneContainer4.mixer.mix(arrayList);
                                    if (audioEncoder2 != null && mixed != null) {
                                        List<AudioFrame> list2 = mixed.frames;
                                        if (list2 != null) {
                                            // An empty mix writes one fixed block of silence and
                                            // moves lastWriteTime to now, so the next non-empty
                                            // step sees no gap.
                                            if (list2.isEmpty()) {
                                                audioEncoder2.lastWriteTime = currentTime;
                                                audioEncoder2.write(new byte[7056]);
                                            } else {
                                                // A gap of up to one 40 ms step needs no padding;
                                                // larger gaps mean steps were skipped since the last
                                                // write.
                                                long gap = currentTime - audioEncoder2.lastWriteTime;
                                                if (gap > 40) {
                                                    // Fill the gap since the last write with silence
                                                    int size = (int) (gap * mixed.frames.get(0).pcmData.length / 40L);
                                                    StringBuilder emptyLog = i_2.e("Add Empty To Audio:", currentTime, "/");
                                                    emptyLog.append(audioEncoder2.lastWriteTime);
                                                    emptyLog.append("/");
                                                    emptyLog.append(size);
                                                    LogUtil.info(emptyLog.toString());
                                                    // Padding is written in 10240-byte chunks plus a
                                                    // remainder, so 12000 bytes becomes one 10240 write
                                                    // and one 1760 write.
                                                    int fullChunks = size / 10240;
                                                    for (int chunk = 0; chunk < fullChunks; chunk++) {
                                                        audioEncoder2.write(new byte[10240]);
                                                    }
                                                    int rest = size % 10240;
                                                    if (rest != 0) {
                                                        audioEncoder2.write(new byte[rest]);
                                                    }
                                                }
                                                // lastWriteTime moves to now before the real frames
                                                // are written, so the next step measures its gap
                                                // from here.
                                                audioEncoder2.lastWriteTime = currentTime;
                                                // Writes and the first-use frameDuration calculation
                                                // happen under the encoder's lock.
                                                synchronized (audioEncoder2.lock) {
                                                    List<AudioFrame> list3 = mixed.frames;
                                                    if (list3 != null) {
                                                        int frameCount = list3.size();
                                                        if (audioEncoder2.frameDuration == 0 && frameCount > 0) {
                                                            // Set once, from the first frame: for 44100 Hz, 2
                                                            // channels and 16 bits it is 32768000000 /
                                                            // (44100*2*2) = 185759 after integer division.
                                                            audioEncoder2.frameDuration = 32768000000L / ((long) mixed.frames.get(0).sampleRate
                                                                    * mixed.frames.get(0).channelCount * (mixed.frames.get(0).bitDepth / 8));
                                                        }
                                                        for (int index = 0; index < frameCount; index++) {
                                                            AudioFrame audioFrame = mixed.frames.get(index);
                                                            // Each frame's PCM goes through convertFrame with
                                                            // bytes per sample and channel count before it is
                                                            // written.
                                                            audioEncoder2.write(AudioEncoder.convertFrame(audioFrame.pcmData, audioFrame.bitDepth / 8, audioFrame.channelCount));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    HuaweiAudioEditor.b listener10 = huaweiBraveVel.i;
                                    if (listener10 != null) {
                                        long position = huaweiBraveVel.e.currentTime;
                                        AudioExportActivity audioExportActivity2 = (AudioExportActivity) listener10;
                                        // Progress is position*100/totalDuration capped at 100, so
                                        // 2500 of 10000 gives 25; it is posted once per step on
                                        // i's UI thread.
                                        if (totalDuration != 0) {
                                            int progress = (int) ((position * 100) / totalDuration);
                                            if (progress > 100) {
                                                progress = 100;
                                            }
                                            audioExportActivity2.runOnUiThread(new ExportProgressRunnable(audioExportActivity2, progress));
                                        }
                                    }
                                    LaneContainer laneContainer5;
                                    long nextTime;
                                    // The step is 40 but never passes endTime, so the last step
                                    // lands exactly on the end: 9980 moves to 10000, not 10020.
                                    if (huaweiBraveVel.e.currentTime + 40 > huaweiBraveVel.e.endTime) {
                                        laneContainer5 = huaweiBraveVel.e;
                                        nextTime = laneContainer5.endTime;
                                    } else {
                                        laneContainer5 = huaweiBraveVel.e;
                                        nextTime = laneContainer5.currentTime + 40;
                                    }
                                    laneContainer5.currentTime = nextTime;
                                    // At the end c.a() runs, lastWriteTime is reset and a
                                    // FlushTask is queued at most once, guarded by the finishing
                                    // and released flags, then c() runs.
                                    if (huaweiBraveVel.e.currentTime >= huaweiBraveVel.e.endTime) {
                                        int finishLogLevel = LogUtil.level;
                                        huaweiBraveVel.c.a();
                                        AudioEncoder audioEncoder3 = huaweiBraveVel.m;
                                        if (audioEncoder3 != null) {
                                            audioEncoder3.lastWriteTime = 0;
                                            if (!audioEncoder3.finishing && !audioEncoder3.released) {
                                                audioEncoder3.finishing = true;
                                                ThreadPoolExecutor threadPoolExecutor3 = EncodeExecutor.executor;
                                                EncodeExecutor encodeExecutor2 = EncodeExecutor.Holder.instance;
                                                FlushTask flushTask = new FlushTask(audioEncoder3);
                                                encodeExecutor2.getClass();
                                                ThreadPoolExecutor threadPoolExecutor4 = EncodeExecutor.executor;
                                                if (threadPoolExecutor4 != null) {
                                                    threadPoolExecutor4.execute(flushTask);
                                                }
                                            }
                                        }
                                        huaweiBraveVel.c();
                                        return;
                                    }
                                }
                                // Leaving because n became true skips both the flush and the final
                                // c() call.
                                return;
                            }
                            return;
                        } else {
                            LogUtil.error("inAudioPath mustn't be null!");
                            HuaweiAudioEditor.b listener11 = huaweiBraveVel.i;
                            if (listener11 == null) {
                                return;
                            }
                            audioExportActivity = (AudioExportActivity) listener11;
                            if (HuaweiAudioEditor.o != null) {
                                HuaweiAudioEditor.o.i = null;
                            }
                            audioExportActivity.runOnUiThread(new ExportFailRunnable(audioExportActivity, 2003, "The path cannot be empty."));
                            return;
                        }
                    }
                } else {
                    HuaweiAudioEditor.b listener12 = huaweiBraveVel.i;
                    if (listener12 == null) {
                        return;
                    }
                    audioExportActivity = (AudioExportActivity) listener12;
                    if (HuaweiAudioEditor.o != null) {
                        HuaweiAudioEditor.o.i = null;
                    }
                    audioExportActivity.runOnUiThread(new ExportFailRunnable(audioExportActivity, 2004, "Invalid output file path."));
                    return;
                }
            // Runs the wrapped Runnable on this thread, then counts down the latch so a waiter can
            // go on; if run throws, the latch is not counted down.
            default:
                ((Runnable) this.first).run();
                ((CountDownLatch) this.second).countDown();
                return;
        }
    }

    public AudioExportTask(int which, Object first, Object second) {
        this.which = which;
        this.first = first;
        this.second = second;
    }
}
