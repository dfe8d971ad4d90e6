// Stands in for the HMS video editor SDK, which is not served: the base of an effect that draws on
// the render thread and may own a key-frame manager (A).
package com.huawei.hms.videoeditor.sdk.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

import keyframe.KeyFrameOwner;

public class b extends app.render.gl.BaseEffect {
    /** The key-frame manager, null until n() makes one. */
    public com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder A;

    public b(WeakReference<HuaweiVideoEditor> editor, HVEEffect.EffectOptions options, HVEEffect.HVEEffectType type) {
        super(editor, options, type);
    }

    public com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder a() {
        return A;
    }

    /** Makes the key-frame manager when this effect owns key frames. */
    public boolean n() {
        if (A == null && this instanceof KeyFrameOwner) {
            A = new com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder((KeyFrameOwner) this);
        }
        return true;
    }

    /** Moves the effect to start at time, keeping its length. */
    public void J(long time) {
        long length = getEndTime() - getStartTime();
        setStartTime(time);
        setEndTime(time + length);
    }
}
