/*
 * Holds a VqeVoice reference, an enabled flag the constructor fixes at true, and a static instance
 * slot.
 */
package app.audio2;

import com.huawei.hms.audioeditor.sdk.engine.audio.VqeVoice;

public final class VoiceEnhancer {
    public VqeVoice vqeVoice;
    public final boolean enabled;

    public static volatile VoiceEnhancer instance;

    public VoiceEnhancer() {
        enabled = true;
    }
}
