package app.speech;

import android.os.Bundle;
import android.os.HandlerThread;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tts.AudioData;
import app.tts.SynthConfig;
import app.tts.Speaker;
import app.tts.SynthError;
import app.tts2.SpeakerCache;
import app.tts2.VoiceParams;
import app.log.LogUtil;

/**
 * The dubbing engine: tasks queued by the control handler are synthesized one at a time on the
 * engine thread; their frames go through a DecoderListener to the callback and the player.
 */
public final class SynthEngine {
    /** What the engine reports: PCM chunks, the end of a task, errors. */
    public interface SynthCallback {
        void onAudio(String taskId, AudioData audioData, int offset, Pair textRange);

        void onDispatchSynthesisComplete(String taskId, boolean isCanceled);

        void onError(String taskId, SynthError error);
    }

    public final SynthConfig config;
    public final boolean offline;
    public final boolean offlineMode;
    public final SynthCallback callback;
    public final SynthSession session = new SynthSession();
    public final SynthListener audioSink = new ListenerImpl(this);
    public final HashMap errorCodes = new HashMap();
    public final HashMap warnCodes = new HashMap();
    public final AudioPlayer audioPlayer = new AudioPlayer();
    public final AudioPlayer player = audioPlayer;
    public final ErrorReporter reporter;
    public final Voice speaker;
    public final VoiceManager voiceManager = new VoiceManager();
    /** The online core: the session the engine synthesizes through. */
    public final SynthSession core = session;
    public final EventQueueHolder queueHolder = new EventQueueHolder();
    public final HashMap<String, Integer> taskLengths = new HashMap<>();
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();
    public EngineListener engineListener;
    public HandlerThread controlThread;
    public HandlerThread workerThread;
    public EventHandler handler;
    public volatile boolean running = true;
    public volatile boolean isShutdown;
    public volatile boolean decoding;
    public volatile boolean awaitingFirstFrame;
    public volatile boolean autoPlay = true;
    public volatile long requestTime;
    public volatile int currentIndex;
    public TtsEvent currentRequest;
    private DecoderListener decoder;

    public SynthEngine(SynthCallback callback, SynthConfig config) {
        this(callback, config, false);
    }

    public SynthEngine(SynthCallback callback, SynthConfig config, boolean offline) {
        this.callback = callback;
        this.config = config;
        this.offline = offline;
        this.offlineMode = offline;
        this.speaker = new Voice(config);
        this.reporter = (taskId, code, msg) -> callback.onError(taskId, new SynthError(code, msg, null));
        this.player.stateListener = new PlayStateHandler(this);
    }

    /** Starts the engine thread's loop. */
    public void init() {
        running = true;
        workerThread = new HandlerThread("SynthWorker");
        workerThread.start();
    }

    /** False once the engine is shut down: the request is then dropped. */
    public boolean validateTask(String taskId) {
        if (isShutdown || handler == null) {
            LogUtil.logWarn("Engine not ready; task[" + taskId + "] dropped");
            return false;
        }
        return true;
    }

    /** The panel's name for validateTask. */
    public boolean checkReady(String taskId) {
        return validateTask(taskId);
    }

    /** Hands the next queued task to the engine thread, unless one is being synthesized. */
    public void processQueue() {
        lock.lock();
        try {
            if (decoding || currentRequest != null) {
                return;
            }
            TtsEvent next = (TtsEvent) queueHolder.queue.poll();
            if (next == null) {
                return;
            }
            decoding = true;
            awaitingFirstFrame = true;
            requestTime = System.currentTimeMillis();
            currentRequest = next;
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /** Drops the queued tasks (flush). */
    public void reset() {
        queueHolder.queue.clear();
    }

    public void stopSynthesis() {
        reset();
        lock.lock();
        try {
            isShutdown = true;
            running = false;
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public static void enqueueFrame(SynthEngine engine, AudioFrame frame) {
        DecoderListener current = engine.decoder;
        if (current != null) {
            current.onFrame(frame);
        }
    }

    /** The speakers of a language: the cached service list ("tts_speaker_json"), else the built-in voices. */
    public ArrayList<Speaker> getItemsForTask(String language) {
        ArrayList<Speaker> speakers = new ArrayList<>();
        for (Speaker speaker : allSpeakers()) {
            if (language == null || language.isEmpty() || language.equals(speaker.language)) {
                speakers.add(speaker);
            }
        }
        return speakers;
    }

    /** The languages' shown names, in the order of getLocaleKeys. */
    public ArrayList<String> getLocaleNames() {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();
        for (Speaker speaker : allSpeakers()) {
            if (!keys.contains(speaker.language)) {
                keys.add(speaker.language);
                names.add(speaker.languageDesc);
            }
        }
        return names;
    }

    public ArrayList<String> getLocaleKeys() {
        ArrayList<String> keys = new ArrayList<>();
        for (Speaker speaker : allSpeakers()) {
            if (!keys.contains(speaker.language)) {
                keys.add(speaker.language);
            }
        }
        return keys;
    }

    /** The voice picker's names: language keys, voice names, the voices of a language. */
    public ArrayList<String> getLanguages() {
        return getLocaleKeys();
    }

    public ArrayList<String> getTypes() {
        ArrayList<String> types = new ArrayList<>();
        for (Speaker speaker : allSpeakers()) {
            types.add(speaker.speakerDesc);
        }
        return types;
    }

    public ArrayList<Speaker> getSpeakers(String language) {
        return getItemsForTask(language);
    }

    private ArrayList<Speaker> allSpeakers() {
        ArrayList<Speaker> speakers = new ArrayList<>();
        try {
            JSONArray list = new JSONArray(SpeakerCache.SingletonHolder.INSTANCE.prefs.getString("tts_speaker_json", "[]"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                speakers.add(new Speaker(item.optString("language", config.language), item.optString("name"),
                        item.optString("speakerDesc"), item.optString("languageDesc", config.language)));
            }
        } catch (JSONException e) {
            LogUtil.logWarn("speaker list unreadable: " + e.getMessage());
        }
        if (speakers.isEmpty()) {
            for (java.util.Map.Entry<Integer, String> voice : VoiceCatalog.voiceIds.entrySet()) {
                speakers.add(new Speaker(config.language, String.valueOf(voice.getKey()), voice.getValue(), config.language));
            }
        }
        return speakers;
    }

    /** The engine thread: waits for a task and synthesizes it. */
    public final class EngineListener implements Runnable {
        @Override
        public void run() {
            while (true) {
                TtsEvent task;
                lock.lock();
                try {
                    while (running && currentRequest == null) {
                        condition.await();
                    }
                    if (!running) {
                        return;
                    }
                    task = currentRequest;
                } catch (InterruptedException e) {
                    return;
                } finally {
                    lock.unlock();
                }
                decoder = new DecoderListener(SynthEngine.this, System.currentTimeMillis());
                session.synthesize(task);
            }
        }
    }

    /** Status from the synthesizer: 1 the task ended, 2 it failed. */
    public static final class ListenerImpl implements SynthListener {
        public final SynthEngine owner;

        public ListenerImpl(SynthEngine owner) {
            this.owner = owner;
        }

        public void onNotify(int status, String taskId, Bundle payload) {
            DecoderListener decoder = owner.decoder;
            owner.lock.lock();
            try {
                owner.currentRequest = null;
            } finally {
                owner.lock.unlock();
            }
            if (status == 2) {
                owner.decoding = false;
                owner.callback.onError(taskId, new SynthError(payload.getInt("errId"), payload.getString("errMsg"), null));
                owner.processQueue();
                return;
            }
            owner.callback.onDispatchSynthesisComplete(taskId, false);
            if (decoder != null) {
                decoder.onComplete();
            }
        }
    }

    /** Pause and resume of the tasks being played. */
    public static final class PlayStateHandler {
        public final SynthEngine owner;
        public final ArrayList<String> taskIds = new ArrayList<>();
        public boolean savedAutoPlay;

        public PlayStateHandler(SynthEngine owner) {
            this.owner = owner;
        }
    }

    /** The voice parameters of the online session. */
    public final class VoiceManager {
        public VoiceParams voiceParams = new VoiceParams();

        public void apply(VoiceParams params) {
            voiceParams = params;
            session.setParams(params);
        }

        /** On a flush: the session goes back to the parameters last applied. */
        public void release() {
            session.setParams(voiceParams);
        }
    }

    /** The voice the engine speaks with: language and type from the config. */
    public static final class Voice {
        private final SynthConfig config;
        public final String locale;

        Voice(SynthConfig config) {
            this.config = config;
            this.locale = config.language;
        }

        public int getType() {
            return config.getType();
        }
    }
}
