/*
 * Holds no state; toString always reports zero for every number and false for validity.
 */
package com.huawei.hms.audioeditor.sdk.bean;

public final class AudioInfos {

    @Override
    public final String toString() {
        return "AudioInfos{" + "sampleRate=" + 0 + ", channels=" + 0 + ", sampleFmt="
                + 0 + ", isValidAudio=" + false + ", duration=" + 0L + '}';
    }
}
