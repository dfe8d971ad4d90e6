/*
 * Wraps one s_2 value, which ResamplerPair uses for its 16000 Hz side.
 */
package app.audio2;

import com.huawei.hms.audioeditor.sdk.engine.audio.s_2;

public final class SampleFormatConfig {
    public final s_2 sampleFormat;
    public SampleFormatConfig(s_2 format) {
        sampleFormat = format;
    }
}
