// Stands in for the HMS video editor SDK, which is not served: a clip's background canvas.
package com.huawei.hms.videoeditor.sdk.bean;

public final class HVECanvas {
    public enum Type { COLOR, IMAGE, STYLE }

    public final Type type;
    public final String value;

    public HVECanvas(Type type, String value) {
        this.type = type;
        this.value = value;
    }

    public Type getType() {
        return type;
    }
}
