// Stands in for the HMS video editor SDK, which is not served: a clip's background canvas.
package com.huawei.hms.videoeditor.sdk.bean;

public final class HVECanvas {
    public enum Type { COLOR, IMAGE, STYLE }

    public final Type type;
    public final String value;
    /** The colour of a colour canvas. */
    public final geom.ColorValue color;

    public HVECanvas(Type type, String value) {
        this.type = type;
        this.value = value;
        this.color = null;
    }

    public HVECanvas(geom.ColorValue color) {
        this.type = Type.COLOR;
        this.value = null;
        this.color = color;
    }

    public Type getType() {
        return type;
    }
}
