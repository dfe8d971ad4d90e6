/*
 * Front end for text-to-speech. The constructor builds a SynthEngine and wires its session, audio
 * player, code tables, worker tasks and control thread. speak and stop turn calls into messages on
 * the engine's handler, which runs on that control thread. Engine results come back through a
 * callback that appends PCM chunks to a per-task file, posts errors to the main thread and records
 * analytics in the shared HaModule singleton. The listener field is read at callback time, so it
 * may be set after construction.
 */
package app.tts;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import app.speech.AudioPlayer;
import app.speech.ErrorReporter;
import app.speech.EventHandler;
import app.speech.PlaybackListener;
import app.speech.TtsEvent;
import app.speech.SynthEngine;
import app.speech.SynthSession;
import app.speech.TaskExecutor;

import android.os.Handler;

import analytics.HaModule;
import appcontext.ContextHolder;
import tools.PcmFileUtil;
import config.ReportConfig;
import event.HaEvent;
import record.TaskRecord;
import stats.DubbingSettings;
import stats.EventReporter;
import e.ConnectionUtils;
import app.log.LogUtil;
import app.utils.AppUtils;
import app.tts2.SpeakerCache;
import app.tts2.VoiceParams;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Random;

public final class SpeechSynthesizer {
    public final SynthEngine engine;
    /**
     * Read by every callback and by speak. The three callbacks return without acting while it is
     * null.
     */
    public TtsCallback listener;

    /**
     * Order matters here. The callback is built before the engine that calls it, and the player
     * and engine-listener tasks start on the shared TaskExecutor around init. The control thread's
     * handler is created last, and speak and stop send to that handler, so they work only once
     * construction has finished.
     */
    public SpeechSynthesizer(SynthConfig config) {
        SynthEngine.SynthCallback callback = new ListenerAdapter() {
            // Appends each chunk to a per-task .pcm file; the listener only gates this path and is
            // not called here. The byte array is cloned once for the log line and again for
            // writing, so the file receives a copy of the engine's buffer.
            public final void onAudio(String taskId, AudioData audioData, int maxTextLength, Pair textRange) {
                if (listener != null) {
                    if (taskId != null) {
                        LogUtil.logInfo("CALLBACK:[" + taskId + "] onAudioAvailable, data["
                                + ((byte[]) audioData.data.clone()).length + "], offset[" + maxTextLength
                                + "], textStart[" + textRange.first + "], textEnd[" + textRange.second + "]");
                        String filePath = ConnectionUtils.buildAudioFilePath(ContextHolder.getInstance().context, taskId, ".pcm");
                        byte[] bytes = (byte[]) audioData.data.clone();
                        String basePath = PcmFileUtil.BASE_PATH;
                        File file = new File(filePath);
                        RandomAccessFile randomAccessFile = null;
                        // append the PCM chunk to the end of the task's file
                        try {
                            // In "rw" mode the file is created if it does not exist. Failures are
                            // only logged, so a lost chunk leaves a gap in the file without
                            // stopping synthesis.
                            randomAccessFile = new RandomAccessFile(file, "rw");
                            randomAccessFile.seek(file.length());
                            randomAccessFile.write(bytes);
                        } catch (IOException e) {
                            LogUtil.logError(e.getMessage());
                        } finally {
                            if (randomAccessFile != null) {
                                try {
                                    randomAccessFile.close();
                                } catch (IOException e) {
                                    LogUtil.logError(e.getMessage());
                                }
                            }
                        }
                    }
                }
            }

            // Tells the listener the task ended (event 7, with the interrupted flag) and then logs
            // event 5 with result set to the opposite of isCanceled. When HaModule holds a record
            // for the task, it also stamps the model type and reports the record.
            public final void onDispatchSynthesisComplete(String taskId, boolean isCanceled) {
                if (listener != null) {
                    if (taskId != null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("interrupted", isCanceled);
                        LogUtil.logInfo("CALLBACK:[" + taskId + "] onDispatchSynthesisComplete; interrupted[" + isCanceled + "]");
                        listener.onEvent(7, taskId, bundle);
                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("result", !isCanceled);
                        DubbingSettings.getInstance();
                        Context context = ContextHolder.getInstance().context;
                        // Defaults to true when the preference was never written, so the model
                        // type is "base" unless "ai_dubbing" is stored as false, in which case it
                        // is "stream".
                        boolean aiDubbingBase = context.getSharedPreferences("ai_dubbing", 0).getBoolean("ai_dubbing", true);
                        HaModule haModule = HaModule.Holder.INSTANCE;
                        haModule.onEvent(5, taskId, bundle2);
                        // Reporting needs all four conditions: a non-empty id, a started module, a
                        // key for the task and a non-null record for it. If any one fails, the
                        // model type, the report and the flag reset are all skipped.
                        if (!TextUtils.isEmpty(taskId) && haModule.started && haModule.events.containsKey(taskId) && haModule.events.get(taskId) != null) {
                            LogUtil.logInfo("Post Event [" + taskId + "]");
                            ((TaskRecord) haModule.events.get(taskId)).modelType = aiDubbingBase ? "base" : "stream";
                            TaskRecord item = (TaskRecord) haModule.events.get(taskId);
                            // When ReportConfig.disabled is set, no HaEvent is built, but the
                            // DubbingSettings flag below is still set to false.
                            if (!ReportConfig.disabled) {
                                HaEvent event = new HaEvent();
                                if (item != null) {
                                    event.language = item.language;
                                    event.speakerName = item.speakerName;
                                    event.speed = item.speed;
                                    event.volume = item.volume;
                                    event.pitch = item.pitch;
                                    event.audioFormat = item.audioFormat;
                                    event.textLength = item.textLength;
                                    event.startTime = item.startTime;
                                    event.endTime = item.endTime;
                                    event.modelType = item.modelType;
                                    event.apiName = "AiDubbing";
                                    // statusCode is 1 for an uninterrupted task and 0 otherwise,
                                    // and an empty result code is reported as "0".
                                    event.statusCode = !item.interrupted ? 1 : 0;
                                    event.setResult(TextUtils.isEmpty(item.getResultCode()) ? "0" : item.getResultCode());
                                    event.serviceName = "AiDubbing";
                                    event.modelType = item.modelType;
                                    EventReporter.instance.report(event);
                                }
                            }
                            DubbingSettings.getInstance();
                            DubbingSettings.setFlag(ContextHolder.getInstance().context, Boolean.FALSE);
                        }
                    }
                }
            }

            // The error is posted to the main thread for the listener. Its code is also recorded
            // as event 6.
            public final void onError(String taskId, SynthError errorMsg) {
                if (listener != null) {
                    if (taskId != null) {
                        LogUtil.logInfo("CALLBACK:[" + taskId + "] onDispatchError[" + errorMsg.errorId + "] ;");
                        TtsCallback callbackProxy = listener;
                        new Handler(android.os.Looper.getMainLooper()).post(new androidx.core.location.b(2, callbackProxy, errorMsg));
                        Bundle bundle = new Bundle();
                        bundle.putInt("errCode", errorMsg.errorId);
                        HaModule.Holder.INSTANCE.onEvent(6, taskId, bundle);
                    }
                }
            }
        };
        LogUtil.logInfo("API:create instance [" + this + "] Version:[1.5.0.301]");
        String mode = config.mode;
        // Only the mode "offline" selects the three-argument constructor, whose flag is then
        // always true. Any other mode, including null, selects the two-argument form.
        this.engine = TextUtils.equals(mode, "offline") ? new SynthEngine(callback, config, TextUtils.equals(mode, "offline")) : new SynthEngine(callback, config);
        HaModule haModule = HaModule.Holder.INSTANCE;
        ContextHolder.getInstance();
        // The flag lives in the singleton, so the first instance sets it and later instances leave
        // it as is.
        if (!haModule.started) {
            LogUtil.logInfo("Start ha module");
            haModule.started = true;
        }
        // Session parameters and the error code table are set up only for an engine that is not
        // offline. Volume is fixed at 100, type at 16000 and quality at 0, while speed and pitch
        // come from the engine's config.
        if (!this.engine.offline) {
            VoiceParams voiceParams = new VoiceParams();
            voiceParams.mode = this.engine.config.getType();
            voiceParams.volume = 100;
            voiceParams.setSpeed(this.engine.config.speed);
            voiceParams.setPitch(this.engine.config.pitch);
            AppUtils.lookupErrorMessage(voiceParams.mode);
            SpeakerCache.SingletonHolder.INSTANCE.getClass();
            voiceParams.type = 16000;
            AppUtils.validateMode(voiceParams.mode);
            voiceParams.quality = 0;
            SynthSession synthSession = this.engine.session;
            synthSession.listener = this.engine.audioSink;
            synthSession.setParams(voiceParams);
            HashMap hashMap = this.engine.errorCodes;
            hashMap.put(androidx.constraintlayout.core.state.a_2.g(80005, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11399, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11398, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11302, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11302, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11398, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11304, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11304, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11304, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11303, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11306, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11304, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11304, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11304, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11304, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11301, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11307, hashMap,
                    androidx.constraintlayout.core.state.a_2.g(11306, hashMap, 7001, 7010), 7002), 7003), 7008), 7009), 7006),
                    7011), 7005), 100), 101), 102), 103), 104), 105), 198), 199), 80005), 2002), 2002);
        }
        AudioPlayer player = this.engine.audioPlayer;
        ErrorReporter errorReporter = this.engine.reporter;
        // The reporter is assigned before the trackFailed check, so a failed AudioTrack is
        // reported right away as 11399 with an empty task id.
        player.errorReporter = errorReporter;
        if (player.trackFailed) {
            errorReporter.onError("", 11399, "System AudioTrack error!");
        }
        AudioPlayer player2 = this.engine.audioPlayer;
        // Playback starts only if the AudioTrack was created. running is set and paused cleared
        // before the playback loop is queued, then the track is prepared and given a position
        // listener. After a track failure, none of this runs.
        if (!player2.trackFailed) {
            player2.running = true;
            player2.paused = false;
            AudioPlayer.PlaybackCallback playBackCallback = player2.new PlaybackCallback();
            player2.callback = playBackCallback;
            TaskExecutor.SingletonHolder.INSTANCE.execute(playBackCallback);
            player2.prepare();
            player2.track.setPlaybackPositionUpdateListener(new PlaybackListener(player2));
        }
        // Warning codes are registered whether or not the engine is offline, unlike the error
        // table above.
        HashMap hashMap2 = this.engine.warnCodes;
        hashMap2.put(androidx.constraintlayout.core.state.a_2.g(11305, hashMap2,
                androidx.constraintlayout.core.state.a_2.g(11305, hashMap2,
                androidx.constraintlayout.core.state.a_2.g(11399, hashMap2, 299, 202), 200), 201), 11305);
        SynthEngine synthEngine = this.engine;
        SynthEngine.EngineListener engineListener = synthEngine.new EngineListener();
        synthEngine.engineListener = engineListener;
        TaskExecutor.SingletonHolder.INSTANCE.execute(engineListener);
        this.engine.init();
        // The thread must be started before getLooper is called. The EventHandler bound to its
        // looper receives every message that speak and stop send.
        synthEngine.controlThread = new HandlerThread("ControllerThread");
        this.engine.controlThread.start();
        SynthEngine synthEngine2 = this.engine;
        synthEngine2.handler = new EventHandler(synthEngine2, synthEngine2.controlThread.getLooper());
    }

    /**
     * Returns a new task id and queues the work on the control thread. Rejections found here are
     * also queued, so errors for a returned id arrive asynchronously. If validateTask refuses the
     * id, the id is still returned but nothing is queued.
     */
    public final String speak(int mode, String text) {
        if (TextUtils.isEmpty(text)) {
            // Empty or null text fails before any id exists: error 11301 is posted to the main
            // thread and the empty string is returned.
            SynthError errorMsg = new SynthError(11301, "please input correct text", null);
            TtsCallback callbackProxy = this.listener;
            new Handler(android.os.Looper.getMainLooper()).post(new androidx.core.location.b(2, callbackProxy, errorMsg));
            return "";
        }
        LogUtil.logInfo("[" + this + "] API:speak text[" + text.length() + "] | Mode[" + mode + "]");
        SynthEngine synthEngine = this.engine;
        // task id: current time in millis followed by three random digits
        StringBuilder idBuilder = new StringBuilder().append(System.currentTimeMillis());
        StringBuilder randomDigits = new StringBuilder(3);
        try {
            // API 26 and above uses the platform's strong SecureRandom, and older versions use
            // SHA1PRNG. Example: millis 123456 with digits 0, 4, 2 give the id "123456042". If no
            // algorithm is found, no digits are added and the id is just the millis.
            Random random = Build.VERSION.SDK_INT >= 26 ? SecureRandom.getInstanceStrong()
                    : SecureRandom.getInstance("SHA1PRNG");
            for (int i = 0; i < 3; i++) {
                randomDigits.append("0123456789".charAt(random.nextInt(10)));
            }
        } catch (NoSuchAlgorithmException e) {
            LogUtil.logInfo(AppUtils.wrapStringBuilder("generateRandomString exception e: ").append(e.getMessage()).toString());
        }
        String taskId = idBuilder.append(randomDigits.toString()).toString();
        if (synthEngine.validateTask(taskId)) {
            Bundle bundle = null;
            String errMsg = null;
            // Only the configured languages "chinese" and "english" proceed. Any other value,
            // including null, is rejected with 11306.
            if (!TextUtils.equals(synthEngine.config.language, "chinese") && !TextUtils.equals(synthEngine.config.language, "english")) {
                bundle = new Bundle();
                bundle.putString("taskId", taskId);
                bundle.putInt("errId", 11306);
                errMsg = "Not supported on non-Contoso phones.";
            } else {
                boolean validText;
                if (!TextUtils.isEmpty(text)) {
                    // Encoding to UTF-8 and decoding back returns the same string unless it holds
                    // an unpaired surrogate, which the encoder replaces. The comparison therefore
                    // rejects such text with 11301.
                    if (text.equals(new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8))) {
                        validText = true;
                    } else {
                        LogUtil.logWarn("Text not UTF-8");
                        validText = false;
                    }
                } else {
                    validText = false;
                }
                if (!validText) {
                    bundle = new Bundle();
                    bundle.putString("taskId", taskId);
                    bundle.putInt("errId", 11301);
                    errMsg = "Input text error.";
                } else {
                    // Bit 1 requests a flush. Message 7, the same one stop sends, goes out at
                    // once, and the task itself is delayed by 100 ms so the flush is handled
                    // first.
                    int flushBit = mode & 1;
                    if (flushBit == 1) {
                        Message message = Message.obtain();
                        message.what = 7;
                        synthEngine.handler.sendMessage(message);
                    }
                    boolean hasModeBit2 = (mode & 2) == 2;
                    boolean hasModeBit4 = (mode & 4) == 4;
                    // The 2 bit without the 4 bit is refused; every other combination is queued.
                    // Examples: 0 queues at once, 5 flushes then queues after 100 ms, 7 flushes
                    // and queues. Mode 3 is rejected with "Incorrect input mode." even though its
                    // flush has already been sent.
                    if (!hasModeBit2 || hasModeBit4) {
                        SynthConfig engineConfig = synthEngine.config;
                        String language = engineConfig.language;
                        int type = engineConfig.getType();
                        TtsEvent task = new TtsEvent(text, language, type, taskId, hasModeBit2, hasModeBit4, flushBit == 1);
                        Message message = Message.obtain();
                        message.what = 4;
                        message.obj = task;
                        if (flushBit == 1) {
                            synthEngine.handler.sendMessageDelayed(message, 100L);
                        } else {
                            synthEngine.handler.sendMessage(message);
                        }
                    } else {
                        bundle = new Bundle();
                        bundle.putString("taskId", taskId);
                        bundle.putInt("errId", 11301);
                        errMsg = "Incorrect input mode.";
                    }
                }
            }
            // Every rejection made after the id exists ends here. The bundle carries taskId, errId
            // and errMsg, and message 8, tagged "0106", hands it to the control thread.
            if (bundle != null) {
                bundle.putString("errMsg", errMsg);
                Message message = Message.obtain();
                message.what = 8;
                message.obj = "0106";
                message.setData(bundle);
                synthEngine.handler.sendMessage(message);
            }
        }
        LogUtil.logInfo("[" + this + "] API:speak return ID [" + taskId + "]");
        return taskId;
    }

    /**
     * Sends the same message 7 that a flushing speak sends, but only if validateTask accepts the
     * literal id "null"; otherwise nothing is queued.
     */
    public final void stop() {
        LogUtil.logInfo("["+this+"] API:stop");
        SynthEngine synthEngine = this.engine;
        if (synthEngine.validateTask("null")) {
            Message message = Message.obtain();
            message.what = 7;
            synthEngine.handler.sendMessage(message);
        }
    }

    /** The engine callback; it reaches the panel through this synthesizer's listener. */
    public abstract class ListenerAdapter implements SynthEngine.SynthCallback {
        public final SpeechSynthesizer synthesizer = SpeechSynthesizer.this;
    }
}
