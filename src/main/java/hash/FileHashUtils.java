package hash;

import app.utils.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * SHA-256 hex of a file, or of a directory (its files' hashes in name order, hashed again); null when
 * there is nothing to read.
 */
public final class FileHashUtils {
    private FileHashUtils() {
    }

    public static String getFileHash(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return AppUtils.bytesToHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String getDirectoryHash(File dir) {
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        Arrays.sort(files);
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (File file : files) {
                String hash = file.isDirectory() ? getDirectoryHash(file) : getFileHash(file);
                if (hash != null) {
                    digest.update(hash.getBytes(StandardCharsets.UTF_8));
                }
            }
            return AppUtils.bytesToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
