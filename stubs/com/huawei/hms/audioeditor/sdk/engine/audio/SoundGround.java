// Stand-in for the HMS audio editor SDK's native sound-field effects (SoundGround, not served): the
// effects' models are not available, so audio passes through unchanged.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.content.res.AssetManager;

import app.audio2.AudioFrameBatch;

public class SoundGround {
    public final RequestParas request;

    public SoundGround(AssetManager assets, RequestParas request) {
        this.request = request;
    }

    public AudioFrameBatch a(AudioFrameBatch batch) {
        return batch;
    }

    public void b() {
    }
}
