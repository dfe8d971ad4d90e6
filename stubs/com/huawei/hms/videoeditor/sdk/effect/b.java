// Stands in for the HMS video editor SDK, which is not served: the base of an effect that draws on
// the render thread and may own a key-frame manager (A).
package com.huawei.hms.videoeditor.sdk.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

import keyframe.KeyFrameOwner;

public class b extends app.render.gl.BaseEffect {
    /** The key-frame manager, null until n() makes one. */
    public com.huawei.hms.videoeditor.sdk.keyframe.a_2 A;

    public b(WeakReference<HuaweiVideoEditor> editor, HVEEffect.a_2 options, HVEEffect.HVEEffectType type) {
        super(editor, options, type);
    }

    public com.huawei.hms.videoeditor.sdk.keyframe.a_2 a() {
        return A;
    }

    /** Makes the key-frame manager when this effect owns key frames. */
    public boolean n() {
        if (A == null && this instanceof KeyFrameOwner) {
            A = new com.huawei.hms.videoeditor.sdk.keyframe.a_2((KeyFrameOwner) this);
        }
        return true;
    }

    /** Moves the effect to start at time, keeping its length. */
    public void J(long time) {
        long length = s() - l();
        setStartTime(time);
        setEndTime(time + length);
    }
}
