package app.net;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DnsPrefetchTaskTest {
    @Test
    public void resolvesAtMostFiveNonEmptyHostsUnlessBackingOff() {
        DnsCache2 cache = new DnsCache2();
        cache.hosts.addAll(Arrays.asList("", "a", "b", "c", "d", "e", "f"));
        HttpDnsClient client = cache.resolver.client;

        new DnsPrefetchTask(cache).run();
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), client.asked.get(0));

        client.backoff = new HttpDnsClient.Backoff();
        client.backoff.lastTime = SystemClock.elapsedRealtime();
        client.backoff.interval = 60_000L;
        new DnsPrefetchTask(cache).run();
        assertEquals(1, client.asked.size());
    }
}
