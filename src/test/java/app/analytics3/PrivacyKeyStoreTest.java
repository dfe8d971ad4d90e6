package app.analytics3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import app.edit.ContextManager;
import app.edit.PrefUtils;
import app.utils.AppUtils;

import com.google.gson.internal.c_2;
import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The analytics key is recovered from the stored privacy data with the key made from its parts. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyKeyStoreTest {
    private Context context;
    private Object savedContext;
    private Context savedKitContext;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        savedContext = ContextManager.getInstance().context;
        savedKitContext = HAEEditorLibraryApplication.getContext();
        HAEEditorLibraryApplication.setContext(context);
        ContextManager.getInstance().context = context;
    }

    @After
    public void tearDown() {
        ContextManager.getInstance().context = savedContext;
        HAEEditorLibraryApplication.setContext(savedKitContext);
    }

    @Test
    public void storedKeyIsDecryptedWithTheSeedFromTheParts() {
        PrefUtils.putString("Privacy_MY", "PrivacyData", "0011");
        PrivacyKeyStore store = new PrivacyKeyStore();

        String fresh = store.getKey();

        // unreadable data gives a fresh key; the seed is built from four new parts
        assertEquals(16, fresh.length());
        assertEquals(32, store.keySeed.length());
        assertNotEquals(-1L, PrefUtils.getLong(-1L, "Privacy_MY", "assemblyFlash"));
        assertFalse(new File(context.getFilesDir(), "hms").exists());

        byte[] sealed = c_2.b("abcdefgh12345678".getBytes(StandardCharsets.UTF_8), AppUtils.hexToBytes(store.keySeed));
        PrefUtils.putString("Privacy_MY", "PrivacyData", AppUtils.bytesToHex(sealed));
        store.cachedKey = null;

        assertEquals("abcdefgh12345678", store.getKey());
    }

    @Test
    public void keyMadeOnOneStartIsReadOnTheNext() {
        String made = new PrivacyKeyStore().getKey();

        // the key is stored encrypted, not in the clear, and the next start decrypts the same key
        assertNotEquals(made, PrefUtils.getString("Privacy_MY", "PrivacyData"));
        assertEquals(made, new PrivacyKeyStore().getKey());
    }
}
