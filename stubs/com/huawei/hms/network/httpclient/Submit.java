// Stand-in for the HMS network kit's Submit (not served): one OkHttp call, run on execute() or enqueue().
package com.huawei.hms.network.httpclient;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;

public final class Submit<T> {
    private final Call call;

    public Submit(Call call) {
        this.call = call;
    }

    public Response<T> execute() throws IOException {
        return new Response<>(call.execute());
    }

    /**
     * Runs the call on OkHttp's threads; the reply body reaches the callback as a ResponseBody. A caller on a looper
     * thread is answered on that looper, posted, so the answer comes after the caller returns, as a network answer
     * would; any other caller is answered on OkHttp's thread.
     */
    @SuppressWarnings("unchecked")
    public void enqueue(Callback<T> callback) {
        Submit<T> self = this;
        Looper looper = Looper.myLooper();
        Executor answer = looper == null ? Runnable::run : new Handler(looper)::post;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                answer.execute(() -> callback.onFailure(self, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response reply) throws IOException {
                byte[] bytes = reply.body() == null ? new byte[0] : reply.body().bytes();
                reply.close();
                answer.execute(() -> callback.onResponse(self, (Response<T>) Response.ofBytes(reply.code(), bytes)));
            }
        });
    }

    public void cancel() {
        call.cancel();
    }
}
