// Stand-in for the HMS audio editor SDK's PCM sample formats (shrunk name s_2).
package com.huawei.hms.audioeditor.sdk.engine.audio;

public enum s_2 {
    HMC_SAMPLE_FMT_U8, HMC_SAMPLE_FMT_S16, HMC_SAMPLE_FMT_FLT
}
