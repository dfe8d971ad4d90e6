/* Stand-in for the HMS audio editor SDK's SeparationException: a failed cloud separation step and its code. */
package com.huawei.hms.audioeditor.sdk.materials.network.exception;

public class SeparationException extends Exception {
    private final int errorCode;

    public SeparationException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
