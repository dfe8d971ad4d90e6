/*
 * Read-only view of one IP's latency, count, timestamp and address.
 */
package app.net;

public interface IpRecord {
    long getLatency();

    int getCount();

    long getTimestamp();

    String getIp();
}
