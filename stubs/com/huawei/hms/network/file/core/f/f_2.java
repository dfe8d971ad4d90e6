// Stand-in for the HMS network kit's file-transfer task base (not served): one request's task with its
// progress fields, under the kit's names.
package com.huawei.hms.network.file.core.f;

public abstract class f_2<R> implements e_2 {
    /** The request. */
    public R a;
    /** Request id the task belongs to. */
    public long b_3;
    /** The task's result once processed. */
    public Object d;
    /** Retry count. */
    public int i;
    /** Whether the task has finished. */
    public boolean j;
    /** Total file size. */
    public long k;
    /** Bytes already finished. */
    public long l;
    /** Slice number. */
    public int n;

    public f_2(R request) {
        this.a = request;
    }

    public f_2(R request, long finishedSize, long requestId) {
        this.a = request;
        this.l = finishedSize;
        this.b_3 = requestId;
    }

    /** Size this task moves. */
    public abstract long a();

    /** Performance readings of the task, if any. */
    public abstract Object g();

    /** A copy for a retry. */
    public abstract f_2 j();
}
