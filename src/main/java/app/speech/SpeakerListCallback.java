/*
 * Handles the result of loading the speaker list for one task. On success it pushes locale and
 * speaker lists to the text-to-speech panel on the panel's UI thread, and on code 1 it reports an
 * error. In every case it then sets the engine's voice parameters and player to 16000 Hz.
 */
package app.speech;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;

import java.util.ArrayList;

import app.tts.SpeechSynthesizer;
import app.tts.SynthError;
import app.tts.TtsCallback;
import app.tts2.SpeakerCache;
import app.tts2.VoiceParams;
import e.ConnectionUtils;
import ui.SpeakerUpdateTask;
import util.SpeakerTypes;
import androidx.appcompat.widget.r_2;

public final class SpeakerListCallback implements SpeakerCache.LoadListener {
    public final SynthEngine owner;
    public final String taskId;

    @Override
    public void onResult(int code) {
        if (code == 0) {
            // Both UI updates are skipped when the task has no items or the synthesizer has no
            // listener. The listener is cast to the panel's callback type.
            ArrayList tagList = owner.getItemsForTask(taskId);
            if (tagList.size() > 0) {
                ArrayList<String> localeNames = owner.getLocaleNames();
                ArrayList<String> localeKeys = owner.getLocaleKeys();
                TtsCallback ttsCallback = ((SpeechSynthesizer.ListenerAdapter) owner.callback).synthesizer.listener;
                if (ttsCallback != null) {
                    AudioTextToSpeechPanelFragment.d uiCallback = (AudioTextToSpeechPanelFragment.d) ttsCallback;
                    int size = localeNames.size();
                    AudioTextToSpeechPanelFragment fragment = uiCallback.fragment;
                    if (size > 0) {
                        fragment.requireActivity().runOnUiThread(new SpeakerUpdateTask(1, uiCallback, localeKeys, localeNames));
                    }
                    if (tagList.size() > 0) {
                        // The fragment's list is cleared and then refilled, so it holds only the
                        // speakers from this result.
                        fragment.tagList.clear();
                        fragment.tagList.addAll(ConnectionUtils.toSpeakerItems(tagList, fragment.sessionId));
                        fragment.requireActivity().runOnUiThread(new r_2(uiCallback, 2));
                    }
                }
            }
        } else if (1 == code) {
            // The error is reported with an empty task id. Codes other than 0 and 1 report
            // nothing.
            SynthError error = new SynthError(0x2C86, "requestSpeakerList fail, begin to load sp or local data.", null);
            owner.callback.onError("", error);
        }
        SpeakerTypes.validate(owner.speaker.getType());
        VoiceParams params = owner.voiceManager.voiceParams;
        SpeakerTypes.prepare(owner.speaker.getType());
        params.mode = 0;
        params.sampleRate = 16000;
        owner.voiceManager.apply(params);
        PlayerSetting settings = new PlayerSetting();
        // In Android's constants, these values mean 16-bit PCM, mono output, streaming mode and
        // the music stream, which matches the 16000 Hz voice setting.
        settings.audioFormat = 2;
        settings.sampleRateInHz = 16000;
        settings.channelConfig = 4;
        settings.playMode = 1;
        settings.streamType = 3;
        owner.player.configure(settings);
    }

    public SpeakerListCallback(SynthEngine engine, String taskId) {
        this.owner = engine;
        this.taskId = taskId;
    }
}
