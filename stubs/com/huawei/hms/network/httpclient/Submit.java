// Stand-in for the HMS network kit's Submit (not served): one OkHttp call, run on execute().
package com.huawei.hms.network.httpclient;

import java.io.IOException;

import okhttp3.Call;

public final class Submit<T> {
    private final Call call;

    public Submit(Call call) {
        this.call = call;
    }

    public Response<T> execute() throws IOException {
        return new Response<>(call.execute());
    }

    public void cancel() {
        call.cancel();
    }
}
