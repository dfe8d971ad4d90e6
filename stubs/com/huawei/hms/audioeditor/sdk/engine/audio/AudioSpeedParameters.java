// Stand-in for the HMS audio editor SDK's time-stretch parameters (AudioSpeedParameters).
package com.huawei.hms.audioeditor.sdk.engine.audio;

public class AudioSpeedParameters {
    public final float speed;

    public AudioSpeedParameters(float speed) {
        this.speed = speed;
    }
}
