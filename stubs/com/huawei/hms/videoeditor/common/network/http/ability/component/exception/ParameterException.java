// Stand-in for the HMS video editor SDK's request parameter error (not served).
package com.huawei.hms.videoeditor.common.network.http.ability.component.exception;

public class ParameterException extends RuntimeException {
    public ParameterException(String message) {
        super(message);
    }
}
