// Stands in for the HMS video editor SDK, which is not served: a text's style, as plain data.
package com.huawei.hms.videoeditor.sdk.bean;

public class HVEWordStyle {
    /** The style material's id. */
    public String A;
}
