// Stands in for the HMS video editor SDK, which is not served: the effect factory.
package com.huawei.hms.videoeditor.sdk.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

public final class a_2 {
    private a_2() {
    }

    /** A new effect made from options, of the type they declare; null without options. */
    public static HVEEffect a(WeakReference<HuaweiVideoEditor> editor, HVEEffect.a_2 options) {
        if (options == null) {
            return null;
        }
        return new HVEEffect(editor, options);
    }
}
