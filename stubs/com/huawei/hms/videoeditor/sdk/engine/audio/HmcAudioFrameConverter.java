// Stand-in for the HMS video editor SDK's native PCM converter (not served): the same converter as the
// audio editor SDK's stand-in, with stereo output.
package com.huawei.hms.videoeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.engine.audio.s_2;

public class HmcAudioFrameConverter {
    private final com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioFrameConverter converter;

    private HmcAudioFrameConverter(com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioFrameConverter converter) {
        this.converter = converter;
    }

    /** A converter to stereo 16-bit PCM at outRate, or null when a value is not usable. */
    public static HmcAudioFrameConverter a(p_2 inFormat, int inRate, int inChannels, p_2 outFormat, int outRate) {
        com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioFrameConverter converter =
                com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioFrameConverter.a(
                        s_2.valueOf(inFormat.name()), inRate, inChannels, s_2.valueOf(outFormat.name()), outRate, 2);
        return converter == null ? null : new HmcAudioFrameConverter(converter);
    }

    public byte[] c(byte[] pcm) {
        return converter.c(pcm);
    }

    public void b() {
        converter.b();
    }
}
