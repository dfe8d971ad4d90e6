// Stand-in for the HMS network kit's request processor (not served): it receives a task's progress and
// hands it to the caller's listener.
package com.huawei.hms.network.file.core.f;

public abstract class c_2 implements processing.ProcessorCallback {
    /** The request (a), its status (o.a), whether progress is no longer wanted (r) and the caller's listener (b_3). */
    public com.huawei.hms.network.file.api.a_2 a;
    public final Status o = new Status();
    public volatile boolean r;
    public Listener b_3;

    public static class Status {
        public Object a;
    }

    public interface Listener {
        void b(com.huawei.hms.network.file.api.a_2 request, download.Progress progress);

        /** The request failed (exception), with the response if any; ignored unless the caller listens. */
        default void a(com.huawei.hms.network.file.api.a_2 request,
                com.huawei.hms.network.file.api.exception.NetworkException exception, Object response) {
        }
    }
}
