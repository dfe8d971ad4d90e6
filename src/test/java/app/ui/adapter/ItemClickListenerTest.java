package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.material.AssetViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment$b;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.materials.listeners.EffectResult;
import kitserver.KitServer;
import kitserver.MaterialRoutes;
import material.MaterialItem;

/** The effect list's rows: a downloaded effect is chosen or unchosen; one not on the device is fetched first. */
@RunWith(RobolectricTestRunner.class)
public class ItemClickListenerTest {
    private static final String KEY = "00112233445566778899aabbccddeeff";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private File data;
    private KitServer server;

    @Before
    public void setUp() throws Exception {
        HVEEditorLibraryApplication.setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        data = folder.newFolder("data");
        MaterialRoutes.register();
        server = KitServer.start(data);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadedEffectIsChosenThenUnchosen() {
        MaterialItem effect = item("e1");
        effect.localPath = "/effects/e1";
        EffectItemFragment page = page(effect);

        tap(page, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.z.A);
        assertSame(effect, page.E.p.getValue());
        assertEquals(Boolean.FALSE, page.E.q.getValue());

        tap(page, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, page.z.A);
        assertEquals(Boolean.TRUE, page.E.q.getValue());
    }

    @Test
    public void effectNotOnTheDeviceIsFetchedAndReported() throws Exception {
        byte[] encrypted = encrypt(zip());
        write("files/e2.zip", encrypted);
        write("download/e2.json", ("{\"file\":\"e2.zip\",\"key\":\"" + KEY + "\"}").getBytes(StandardCharsets.UTF_8));
        MaterialItem effect = item("e2");
        effect.checksum = sha256(encrypted);
        EffectItemFragment page = page(effect);
        AssetViewModel model = new AssetViewModel(app);
        page.F.s = model.manager;

        tap(page, 0);
        for (int i = 0; i < 1000 && model.status.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        EffectResult result = model.status.getValue();
        assertNotNull(result);
        assertEquals(0, result.position);
        assertEquals(-1, result.getPreviousPosition());
        assertSame(effect, result.getItem());
        assertEquals(0, page.z.A);
        assertTrue(new File(effect.localPath, "a.txt").isFile());
    }

    private static MaterialItem item(String id) {
        MaterialItem item = new MaterialItem();
        item.id = id;
        item.contentId = id;
        item.name = "Glow";
        item.type = 4;
        return item;
    }

    private static EffectItemFragment page(MaterialItem effect) {
        EffectItemFragment page = new EffectItemFragment();
        page.H.add(effect);
        page.z.rows.add(effect);
        page.z.B = new EffectItemFragment$b(page);
        return page;
    }

    private void tap(EffectItemFragment page, int position) {
        RViewHolder row = page.z.onCreateViewHolder(new FrameLayout(app), 0);
        page.z.onBindViewHolder(row, position);
        row.itemView.performClick();
    }

    private void write(String path, byte[] bytes) throws Exception {
        File file = new File(data, "materials/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    private static byte[] zip() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("config.json"));
            zip.write("{\"name\":\"glow\",\"type\":\"sticker\"}".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("a.txt"));
            zip.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** The material file format: 4-byte mark, 1-byte version, IV length and IV, then AES-GCM data. */
    private static byte[] encrypt(byte[] plain) throws Exception {
        byte[] iv = new byte[12];
        Arrays.fill(iv, (byte) 7);
        byte[] key = new byte[16];
        for (int i = 0; i < 16; i++) {
            key[i] = (byte) Integer.parseInt(KEY.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {'K', 'W', 'V', 'E', 1, (byte) iv.length});
        out.write(iv);
        out.write(cipher.doFinal(plain));
        return out.toByteArray();
    }

    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder text = new StringBuilder();
        for (byte value : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            text.append(String.format("%02x", value & 0xff));
        }
        return text.toString();
    }
}
