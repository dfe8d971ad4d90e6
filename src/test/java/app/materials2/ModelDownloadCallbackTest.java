package app.materials2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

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

import app.audio2.VolumeDispatcher;
import kitserver.KitServer;
import kitserver.MaterialRoutes;
import material.MaterialItem;
import quarimex.MaterialRepository;

/** A stale material's new address is queried, then the material is downloaded and stored. */
@RunWith(RobolectricTestRunner.class)
public class ModelDownloadCallbackTest {
    private static final String KEY = "00112233445566778899aabbccddeeff";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File data;
    private KitServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
    public void queriedAddressIsDownloadedAndStored() throws Exception {
        byte[] encrypted = encrypt(zip());
        write("files/m9.zip", encrypted);
        write("download/m9.json", ("{\"file\":\"m9.zip\",\"key\":\"" + KEY + "\"}").getBytes(StandardCharsets.UTF_8));
        MaterialItem item = new MaterialItem();
        item.id = "m9";
        item.contentId = "m9";
        item.name = "Moon";
        item.type = 4;
        item.checksum = sha256(encrypted);
        MaterialRepository repository = new MaterialRepository();
        VolumeDispatcher request = new VolumeDispatcher(1);
        request.target = "m9";

        MaterialsManager.queryDownloadUrl(request, new ModelDownloadCallback(item, repository));
        for (int i = 0; i < 1000 && !"Moon".equals(repository.queryMaterialById("m9").name); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("Moon", repository.queryMaterialById("m9").name);
        assertEquals(server.base() + "/materials/files/m9.zip", item.url);
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "content/sticker/m9/a.txt").isFile());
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
            zip.write("{\"name\":\"star\",\"type\":\"sticker\"}".getBytes(StandardCharsets.UTF_8));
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
