package download;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.network.file.a.j.b.j.b;

import org.junit.Test;

public class SecureInitTaskTest {
    @Test
    public void theProbeIsStoredEncryptedUnderTheKitKey() {
        b.probe = null;
        new SecureInitTask().run();
        // 12-byte IV, the 12-byte probe "encodeString" and a 16-byte tag.
        assertEquals(40, b.probe.length);
    }
}
