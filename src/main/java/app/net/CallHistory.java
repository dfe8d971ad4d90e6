/*
 * Process-wide singleton that keeps recent RecordedCall entries in a LimitQueue of capacity 10.
 */
package app.net;

import com.huawei.hms.framework.common.LimitQueue;

public final class CallHistory {

    public final LimitQueue<RecordedCall> history = new LimitQueue<>(10, false);

    public static final CallHistory INSTANCE = new CallHistory();
}
