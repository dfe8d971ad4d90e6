package app.analytics3;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.materials.MaterialUtils;
import config.SdkConstants;

/** Collector addresses are kept only for https hosts under a trusted domain hash. */
@RunWith(RobolectricTestRunner.class)
public class DomainManagerTest {
    @After
    public void tearDown() {
        SdkConstants.trustedDomainHashes[3] = null;
    }

    @Test
    public void onlyHttpsHostsUnderATrustedDomainAreKept() {
        SdkConstants.trustedDomainHashes[3] = MaterialUtils.sha256Hex("example.com");
        DomainManager manager = new DomainManager(RuntimeEnvironment.getApplication());

        manager.setDomain(0, "https://metrics.example.com/upload");
        manager.setDomain(1, "http://metrics.example.com/upload");
        assertEquals("https://metrics.example.com/upload", manager.primaryStore.url);
        assertEquals("", manager.backupStore.url);

        manager.setDomain(0, "https://example.org/upload");
        manager.setDomain(1, "https://example.com/upload");
        assertEquals("", manager.primaryStore.url);
        assertEquals("https://example.com/upload", manager.backupStore.url);
    }
}
