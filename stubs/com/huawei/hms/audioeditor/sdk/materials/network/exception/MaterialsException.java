// Stand-in for the HMS audio editor SDK's MaterialsException (not served): a materials error with its code.
package com.huawei.hms.audioeditor.sdk.materials.network.exception;

public class MaterialsException extends Exception {
    private final int errorCode;

    public MaterialsException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
