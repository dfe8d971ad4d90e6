// Stand-in for the HMS audio editor SDK's crypto failure exception (not served).
package com.huawei.hms.audioeditor.common.network.http.ability.component.exception;

public class b extends Exception {
    public b(String message) {
        super(message);
    }

    public b(Throwable cause) {
        super(cause);
    }
}
