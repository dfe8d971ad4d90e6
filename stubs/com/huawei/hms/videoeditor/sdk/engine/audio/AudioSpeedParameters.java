// Stand-in for the HMS video editor SDK's time-stretch parameters (AudioSpeedParameters): a is the speed.
package com.huawei.hms.videoeditor.sdk.engine.audio;

public class AudioSpeedParameters {
    public final float a;

    public AudioSpeedParameters(float speed) {
        this.a = speed;
    }
}
