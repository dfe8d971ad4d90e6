package com.huawei.hms.videoeditor.sdk.p;

/** Stands for the HMS video editor SDK's GL failure exception. */
public class ca_2 extends RuntimeException {
    public ca_2(String message) {
        super(message);
    }
}
