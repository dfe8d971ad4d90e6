// Stands in for the HMS video editor SDK's scriptable-effect uniform set (not served): named float
// and colour uniforms that a_2.a uploads to its program.
package com.huawei.hms.videoeditor.sdk.effect.scriptable;

import geom.ColorValue;

import java.util.LinkedHashMap;

public class d_2 {
    public final LinkedHashMap<String, Float> floats = new LinkedHashMap<>();
    public final LinkedHashMap<String, ColorValue> colors = new LinkedHashMap<>();

    /** A float uniform. */
    public void a(String name, float value) {
        floats.put(name, value);
    }

    /** A vec4 colour uniform. */
    public void b(String name, ColorValue color) {
        colors.put(name, color);
    }
}
