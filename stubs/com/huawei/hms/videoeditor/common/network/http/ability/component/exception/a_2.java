// Stand-in for the HMS video editor SDK's "request aborted" error (not served).
package com.huawei.hms.videoeditor.common.network.http.ability.component.exception;

public class a_2 extends RuntimeException {
    public a_2() {
        super("request aborted");
    }
}
