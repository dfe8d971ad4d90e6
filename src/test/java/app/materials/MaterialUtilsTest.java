package app.materials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okio.Buffer;

/** Material key derivation and decryption, the cached expiry time and the Lottie value parsers. */
@RunWith(RobolectricTestRunner.class)
public class MaterialUtilsTest {

    @Test
    public void encryptedAssetDecryptsWithTheDerivedKey() throws Exception {
        byte[] salt = "material-salt".getBytes(StandardCharsets.UTF_8);
        SecretKeySpec key = MaterialUtils.deriveAesKey(new byte[16], filled(16, 7), filled(16, 3), salt, 1000);
        assertEquals(16, key.getEncoded().length);
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] body = cipher.doFinal("{\"type\":\"effect\"}".getBytes(StandardCharsets.UTF_8));
        byte[] asset = new byte[1 + iv.length + body.length];
        System.arraycopy(iv, 0, asset, 1, iv.length);
        System.arraycopy(body, 0, asset, 17, body.length);

        assertArrayEquals("{\"type\":\"effect\"}".getBytes(StandardCharsets.UTF_8), MaterialUtils.decryptAes(key, asset));
    }

    @Test
    public void expiryIsStoredInTheFormTheRequesterReads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(context);
        long before = System.currentTimeMillis();

        MaterialUtils.cacheMaterialsExpiry("columns", "{\"expires\":600}");

        String stored = context.getSharedPreferences("MaterialsUpdateTime", Context.MODE_PRIVATE).getString("columns", null);
        long at = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(stored).getTime();
        assertTrue(stored, at >= before + 598_000 && at <= System.currentTimeMillis() + 600_000);
    }

    @Test
    public void keyframeParsersReadLottieValues() throws Exception {
        LottieComposition composition = new LottieComposition();
        float value = MaterialUtils.parseKeyframeList(reader("{\"k\":2.5}"), composition, false)
                .getKeyframes().get(0).startValue;
        assertEquals(2.5f, value, 0f);
        int rounded = MaterialUtils.parseScalarKeyframes(reader("{\"k\":0.75}"), composition)
                .getKeyframes().get(0).startValue;
        assertEquals(1, rounded);
    }

    private static JsonReader reader(String json) {
        return JsonReader.of(new Buffer().writeUtf8(json));
    }

    private static byte[] filled(int length, int value) {
        byte[] bytes = new byte[length];
        java.util.Arrays.fill(bytes, (byte) value);
        return bytes;
    }
}
