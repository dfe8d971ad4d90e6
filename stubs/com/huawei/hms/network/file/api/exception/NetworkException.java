// Stand-in for the HMS network kit's file-transfer failure (not served).
package com.huawei.hms.network.file.api.exception;

public class NetworkException extends Exception {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
