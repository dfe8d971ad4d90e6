// Stands in for the HMS video editor SDK, which is not served: a text animation, as plain data.
package com.huawei.hms.videoeditor.sdk.effect.scriptable.text;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

public class TextAnimation {
    /** The animation's material (name, id, path). */
    public HVEEffect.a_2 e;
    /** Its type: enter_animation, leave_animation or a loop. */
    public String a;
}
