// Stand-in for HMS framework-common LimitQueue (not served): a queue of at most limit elements that
// drops the oldest when full; the flag is kept as given.
package com.huawei.hms.framework.common;

import java.util.concurrent.ConcurrentLinkedQueue;

public class LimitQueue<E> extends ConcurrentLinkedQueue<E> {
    private final int limit;
    public final boolean flag;

    public LimitQueue(int limit, boolean flag) {
        this.limit = limit;
        this.flag = flag;
    }

    @Override
    public boolean offer(E e) {
        while (size() >= limit && poll() != null) {
        }
        return super.offer(e);
    }
}
