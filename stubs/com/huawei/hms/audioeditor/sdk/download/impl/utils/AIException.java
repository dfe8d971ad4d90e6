// Stand-in for the HMS audio editor SDK's model download error (AIException): a message with its code.
package com.huawei.hms.audioeditor.sdk.download.impl.utils;

public class AIException extends Exception {
    private final int errorCode;

    public AIException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
