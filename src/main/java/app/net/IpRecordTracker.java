/*
 * Learns per-host and per-IP connection statistics from finished requests. onClosing resets the
 * timing settings and, on the network executor, loads the per-IP latency records from the store
 * and the host-to-IP streak counts from the store, or from the "table_record" database table when
 * the store has none, then derives per-IP counts from them. onRequest, posted to the same
 * executor, updates the streak counts and latency averages from each request's metrics, and once
 * per refresh interval saves the latency map to the store and rewrites the table. onRequest reads
 * the maps that onClosing's task assigns, so onClosing must have run first.
 */
package app.net;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.network.inner.api.RequestContext;

import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class IpRecordTracker implements WebSocketCallback2 {
    public final IpRecordStore store;
    /**
     * Weight kept by the old average in updateLatency, so a new sample counts for 0.38.
     */
    public final float decayFactor = 0.62F;
    /**
     * Maps an IP to {smoothed connect latency in ms, number of samples}.
     */
    public Map<String, int[]> ipRecords;
    /**
     * Maps a host to (IP of its last successful connection, consecutive successes on that IP).
     */
    public Map<String, AbstractMap.SimpleEntry<String, Integer>> domainIpEntries;
    /**
     * Maps an IP to the streak count last written for it by any host.
     */
    public Map<String, Integer> ipCounts;
    /**
     * Time of the last save, compared against refreshIntervalMs in onRequest.
     */
    public long lastUpdateTime;
    /**
     * Streak length above which a count may fall back to 1 in onRequest.
     */
    public int maxCount = 20;
    /**
     * Stays 0 until onClosing sets it to 180000 ms (three minutes).
     */
    public long refreshIntervalMs;
    public final int minSamples = 3;
    public final SecureRandom random = new SecureRandom();

    /**
     * Starts the save timer at construction.
     */
    public IpRecordTracker(IpRecordStore store) {
        this.store = store;
        this.lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClosing() {
        // Restarting the timer puts the first save a full interval after loading.
        this.lastUpdateTime = System.currentTimeMillis();
        this.refreshIntervalMs = 180000L;
        this.maxCount = 20;
        Runnable target = new Runnable() {
            @Override
            public void run() {
                ipRecords = store.load();
                ConcurrentHashMap domainIpEntriesMap = store.domainIpEntries;
                // The database is read only when the store holds no host entries.
                if (domainIpEntriesMap == null || domainIpEntriesMap.isEmpty()) {
                    Cursor cursor = null;
                    try {
                        // Reads every row and column of the table.
                        cursor = TrainDataDb.Holder.INSTANCE.query("table_record", (String[]) null, (String) null, null, null);
                        int domainIndex = cursor.getColumnIndex("domain");
                        int ipIndex = cursor.getColumnIndex("ip");
                        int countIndex = cursor.getColumnIndex("count");
                        Logger.i("e0", "size " + cursor.getCount());

                        while(cursor.moveToNext()) {
                            String domain = cursor.getString(domainIndex);
                            String ip = cursor.getString(ipIndex);
                            int count = cursor.getInt(countIndex);
                            domainIpEntriesMap.put(domain, new AbstractMap.SimpleEntry(ip, count));
                        }
                    } catch (Throwable e) {
                        Logger.e("e0", "meet exception when getting init model train data");
                    } finally {
                        IoUtils.close(cursor);
                    }
                }
                domainIpEntries = domainIpEntriesMap;
                ConcurrentHashMap ipCountsMap = store.ipCounts;
                // When two hosts share an IP, the host iterated last decides that IP's count.
                if (ipCountsMap.isEmpty()) {
                    Set<Map.Entry<String, AbstractMap.SimpleEntry<String, Integer>>> set = store.domainIpEntries.entrySet();
                    Iterator iterator = set.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry)iterator.next();
                        AbstractMap.SimpleEntry ipinfo = (AbstractMap.SimpleEntry) entry.getValue();
                        ipCountsMap.put((String) ipinfo.getKey(),  ipinfo.getValue());
                    }
                }
                ipCounts = ipCountsMap;
            }
        };
        // Loading runs off the caller's thread.
        NetworkExecutor.EXECUTOR.execute(target);
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onMessage(SortEvent event) {
    }

    @Override
    public void onRequest(RequestContext context) {
        Runnable target = new Runnable() {
            @Override
            public void run() {
                // Connect latency is connect end time minus connect start time.
                long latency = context.requestFinishedInfo().getMetricsTime().getConnectEndTime() - context.requestFinishedInfo().getMetricsTime().getConnectStartTime();
                // Only latencies from 1 ms to Integer.MAX_VALUE ms go on; zero, negative or larger
                // values skip every update below, including the periodic save.
                if ((latency > 0L && latency <= 2147483647L ? 0 : 1) == 0) {
                    String domain = context.requestFinishedInfo().getHost();
                    String ip = context.requestFinishedInfo().getMetrics().getSuccessIp();
                    int newCount;
                    // A host's first success starts its streak at 1.
                    if (!domainIpEntries.containsKey(domain)) {
                        domainIpEntries.put(domain, new AbstractMap.SimpleEntry(ip, 1));
                        ipCounts.put(ip, 1);
                    } else {
                        int currentCount;
                        // The same IP as last time extends the streak; a different IP restarts it
                        // at 1.
                        if (domainIpEntries.get(domain).getKey().equals(ip)) {
                            currentCount = domainIpEntries.get(domain).getValue();
                            currentCount = Math.min(currentCount + 1, Integer.MAX_VALUE);
                        } else {
                            currentCount = 1;
                        }

                        newCount = currentCount;
                        // Example with maxCount 20: a streak reaching 21 becomes 1 if ipCounts
                        // holds 1 for this IP, for instance after another host restarted on it;
                        // otherwise 21 is kept.
                        if (currentCount > maxCount) {
                            Integer storedCount = (Integer) ipCounts.get(ip);
                            if (storedCount != null && storedCount == 1) {
                                newCount = 1;
                            }
                        }

                        domainIpEntries.put(domain, new AbstractMap.SimpleEntry(ip, newCount));
                        ipCounts.put(ip, newCount);
                    }

                    ip = context.requestFinishedInfo().getMetrics().getSuccessIp();
                    if (!TextUtils.isEmpty(ip)) {
                        List connectIps = context.requestFinishedInfo().getMetrics().getConnectIps();
                        if (!connectIps.isEmpty()) {
                            long timeRemaining = context.requestFinishedInfo().getMetricsTime().getConnectEndTime() - context.requestFinishedInfo().getMetricsTime().getConnectStartTime();
                            if (!((String) connectIps.get(0)).equals(ip)) {
                                // IPs tried before the successful one are charged with the time still left, 500 ms each
                                Iterator iterator = connectIps.iterator();

                                // Example: connect time 1700 ms and tried IPs [a, b, s] with s
                                // successful: a is charged 1700, b 1200, the loop stops at s with
                                // 700 left, which is capped to 500 for s.
                                while(iterator.hasNext()) {
                                    String sip = (String)iterator.next();
                                    if (sip.equals(ip) || timeRemaining <= 500L) {
                                        break;
                                    }

                                    updateLatency(sip, timeRemaining);
                                    timeRemaining -= 500L;
                                }

                                // The successful IP is charged at most 500 ms when other IPs came
                                // before it; when it was tried first it gets the full connect
                                // time.
                                if (timeRemaining > 500L) {
                                    timeRemaining = 500L;
                                }
                            }

                            updateLatency(ip, timeRemaining);
                        }
                    }

                    long currentTime = System.currentTimeMillis();
                    // Persisting happens at most once per refresh interval.
                    if (currentTime - lastUpdateTime >= refreshIntervalMs) {
                        lastUpdateTime = currentTime;
                        store.save(ipRecords);
                        Map domainIpMap = domainIpEntries;
                        if (domainIpMap != null) {
                            TrainDataDb db = TrainDataDb.Holder.INSTANCE;
                            // Running the delete and the inserts in one transaction means a
                            // failure ends it without being marked successful, so the old rows are
                            // kept.
                            db.getWritableDatabase().beginTransaction();
                            try {
                                // The table is cleared and the whole in-memory map is written
                                // back.
                                db.deleteAll("table_record");
                                Iterator iterator = domainIpMap.entrySet().iterator();

                                while(iterator.hasNext()) {
                                    Map.Entry entry = (Map.Entry)iterator.next();
                                    ContentValues values = new ContentValues();
                                    values.put("domain", (String) entry.getKey());
                                    AbstractMap.SimpleEntry ipinfo = (AbstractMap.SimpleEntry) entry.getValue();
                                    values.put("ip", (String) ipinfo.getKey());
                                    values.put("count", (Integer) ipinfo.getValue());
                                    TrainDataDb.Holder.INSTANCE.insert("table_record", values);
                                }

                                // Marks the transaction for commit when endTransaction runs in the
                                // finally block.
                                TrainDataDb.Holder.INSTANCE.getWritableDatabase().setTransactionSuccessful();
                            } catch (Throwable e) {
                                Logger.w("e0", "Transaction will roll back in update iprecord trainData ");
                            } finally {
                                TrainDataDb.Holder.INSTANCE.getWritableDatabase().endTransaction();
                            }
                        }
                    }
                }

            }
        };
        NetworkExecutor.EXECUTOR.post(target);
    }

    /**
     * Records one latency sample for an IP, building a new array each time instead of changing the
     * stored one.
     */
    public final void updateLatency(String ip, long latency) {
        int oldLatency;
        // An unseen IP starts with the sample, cast to int, and a count of 1.
        if (!this.ipRecords.containsKey(ip)) {
            Map records = this.ipRecords;
            int[] record = new int[]{(int) latency, 1};
            records.put(ip, record);
        } else {
            // exponential moving average of the latency, plus a sample count
            float previousLatency = (float) ((int[])this.ipRecords.get(ip))[0];
            float decay = this.decayFactor;
            oldLatency = ((int[])this.ipRecords.get(ip))[1] + 1;
            Map records = this.ipRecords;
            // Example: stored 200 ms and a sample of 100 ms give 0.38*100 + 0.62*200 = 162 ms,
            // with the count raised by one.
            int[] record = new int[]{(int)((1.0F - decay) * (float) latency + previousLatency * decay), oldLatency};
            records.put(ip, record);
        }

    }
}
