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

    /** Runs the call on OkHttp's threads; the reply body reaches the callback as a ResponseBody. */
    @SuppressWarnings("unchecked")
    public void enqueue(Callback<T> callback) {
        Submit<T> self = this;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(self, e);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response reply) throws IOException {
                byte[] bytes = reply.body() == null ? new byte[0] : reply.body().bytes();
                reply.close();
                callback.onResponse(self, (Response<T>) Response.ofBytes(reply.code(), bytes));
            }
        });
    }

    public void cancel() {
        call.cancel();
    }
}
