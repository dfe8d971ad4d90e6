/*
 * Creates two HmcAudioFrameConverter instances through its a method: downSampler gets
 * HMC_SAMPLE_FMT_S16 at 44100 Hz stereo first and the configured format at 16000 Hz stereo second,
 * and upSampler gets the same two triples swapped.
 */
package app.audio2;

import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioFrameConverter;
import com.huawei.hms.audioeditor.sdk.engine.audio.s_2;

public final class ResamplerPair {
    public HmcAudioFrameConverter upSampler;
    public HmcAudioFrameConverter downSampler;

    public ResamplerPair(SampleFormatConfig format) {
        final int TARGET16k = 16000;
        s_2 srcFmt = s_2.HMC_SAMPLE_FMT_S16;
        downSampler = HmcAudioFrameConverter.a(
                srcFmt, 44100, 2, format.sampleFormat, TARGET16k, 2);

        upSampler = HmcAudioFrameConverter.a(
                format.sampleFormat, TARGET16k, 2, srcFmt, 44100, 2);
    }
}
