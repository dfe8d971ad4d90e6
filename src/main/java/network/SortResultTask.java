package network;

import app.net.IpRecordTracker;

import com.huawei.hms.framework.common.Logger;

import java.net.InetAddress;
import java.util.List;

/**
 * Reports the outcome of one IP sort.
 */
public final class SortResultTask implements Runnable {
    private final IpRecordTracker sorter;
    private final boolean orderChanged;
    private final boolean addedNewAddress;
    private final List<InetAddress> original;
    private final List<InetAddress> sorted;

    public SortResultTask(IpRecordTracker sorter, boolean orderChanged, boolean addedNewAddress,
                          List<InetAddress> original, List<InetAddress> sorted) {
        this.sorter = sorter;
        this.orderChanged = orderChanged;
        this.addedNewAddress = addedNewAddress;
        this.original = original;
        this.sorted = sorted;
    }

    @Override
    public void run() {
        Logger.i("SortResultTask", "ip sort: " + original.size() + " addresses, first " + sorted.get(0).getHostAddress()
                + ", rotated " + orderChanged + ", new " + addedNewAddress + ", max count " + sorter.maxCount);
    }
}
