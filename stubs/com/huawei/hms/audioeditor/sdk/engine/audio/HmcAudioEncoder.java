// Stand-in for the HMS audio editor SDK's media information call (HmcAudioEncoder.getAudioInfo).
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.bean.AudioInfos;

public class HmcAudioEncoder {
    public static AudioInfos getAudioInfo(String path) {
        return new AudioInfos();
    }
}
