package app.separation;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.bravevel.gateway.DownloadResourceEvent;
import app.preference.PreferenceStore;
import task.TaskRequest;

/** The audio kit's material requests: re-sending a column query and the time each was last sent. */
public final class DownloadHelper {
    /** Re-sends through the runner of the latest column query. */
    public static final Sender eventSender = event -> MaterialsClient.taskRunner.execute(event);

    public static final PreferenceStore preferences = new PreferenceStore("MaterialsUpdateTime");

    private DownloadHelper() {
    }

    /** Hands on a material file already on the device, once it matches the material's SHA-256 checksum (when given). */
    public static void download(File file, String fileName, DownloadResourceEvent fileInfo, ItemClickListener callback)
            throws IOException, NoSuchAlgorithmException {
        if (!TextUtils.isEmpty(fileInfo.checksum)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            try (InputStream in = Files.newInputStream(file.toPath())) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    digest.update(buffer, 0, n);
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            if (!fileInfo.checksum.equalsIgnoreCase(hex.toString())) {
                throw new IOException("checksum mismatch: " + fileName);
            }
        }
        callback.onSuccess(file);
    }

    public interface Sender {
        int send(TaskRequest event);
    }
}
