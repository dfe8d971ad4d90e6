// Stand-in for the HMS network kit's file-transfer error (not served): a result code and a message.
package com.huawei.hms.network.file.core;

public class FileManagerException extends RuntimeException {
    public final Constants.ErrorCode errorCode;

    public FileManagerException(Constants.ErrorCode errorCode) {
        this(errorCode, errorCode.name());
    }

    public FileManagerException(Constants.ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
