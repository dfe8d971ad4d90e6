/*
 * Locates and finishes downsampled copies of source videos. A copy is named by the SHA-256 of the
 * source's first read (at most 1 MiB) plus "_1080x1920.mp4". It lives in a "downsampling/" folder
 * under the config root, inside the app files directory when a context is still reachable.
 * downsampleCallback relays progress to the current listener and, on completion, finalises or
 * deletes pendingFile's output, clears task and listener under lock, then reports the result.
 * SingletonHolder supplies the shared instance.
 */
package app.edit;

import android.content.Context;
import android.util.Pair;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.utils.AppUtils;
import app.edit.ConfigManager;
import app.log.LogUtil;

public final class DownsampleManager {

    /**
     * Held weakly, so this long-lived singleton does not keep a Context from being collected.
     */
    public WeakReference<Context> contextRef;
    public HuaweiVideoEditor.c_2 listener;
    public ReportRecord pendingFile;
    public TaskHandle task;

    /**
     * Every read and write of listener, pendingFile and task inside downsampleCallback happens
     * under this monitor.
     */
    public final Object lock = new Object();

    public final HuaweiVideoEditor.c_2 downsampleCallback = new HuaweiVideoEditor.c_2() {
        @Override
        public final void a(int progress) {
            synchronized (lock) {
                HuaweiVideoEditor.c_2 callback = listener;
                if (callback != null) {
                    callback.a(progress);
                }
            }
        }

        @Override
        public final void b(int result) {
            HuaweiVideoEditor.c_2 callback;
            synchronized (lock) {
                if (result == 0) {
                    String outputPath = pendingFile.outputPath;
                    if (outputPath != null && outputPath.endsWith(".temp")) {
                        File file = new File(pendingFile.outputPath);
                        // strip the ".temp" suffix
                        String finalPath = outputPath.substring(0, outputPath.length() - 5);
                        // Example: "a.mp4.temp" becomes "a.mp4". A failed rename is reported to
                        // the listener as -1 even though the callback received 0.
                        if (!file.renameTo(new File(finalPath))) {
                            LogUtil.logInfo("rename file failure");
                            result = -1;
                        }
                    }
                } else {
                    // Any non-zero result deletes the partial output file if it exists.
                    File file = new File(pendingFile.outputPath);
                    if (file.exists() && !file.delete()) {
                        LogUtil.logInfo("delete unfinished file failure");
                    }
                }
                // task and listener are cleared inside the lock, and the saved callback is invoked
                // only after leaving it, so the listener runs without holding lock.
                task = null;
                callback = listener;
                listener = null;
            }
            if (callback != null) {
                callback.b(result);
            }
        }
    };

    public DownsampleManager() {
        super();

        this.pendingFile = new ReportRecord();
    }

    // Fits the size into 1080x1920 (either orientation), keeping the aspect ratio and an even length
    public static Pair<Integer, Integer> getScaledSize(int width, int height) {
        // Example: 3840x2160 gives shortScale = longScale = 0.5, takes the else branch and returns
        // (1920, 1080). 2000x2500 gives 0.54 < 0.768, so longSide = 1350, shortSide = 1080 and the
        // result is (1080, 1350). Sizes already inside the bounds, such as 1280x720, come back
        // unchanged.
        int min = Math.min(width, height);
        int max = Math.max(width, height);
        float shortScale = 1080.0F / (float) min;
        float longScale = 1920.0F / (float) max;
        if (1.0F <= shortScale && 1.0F <= longScale) {
            return new Pair<>(width, height);
        }
        int longSide;
        int shortSide;
        if (shortScale < longScale) {
            // & ~1 clears the lowest bit, rounding an odd length down to even, e.g. 1351 to 1350.
            // The other side is pinned to the exact bound.
            longSide = (int) (shortScale * (float) max) & ~1;
            shortSide = 1080;
        } else {
            shortSide = (int) (longScale * (float) min) & ~1;
            longSide = 1920;
        }
        // Orientation is restored by checking which input was shorter, and a square input takes
        // this branch.
        if (min == width) {
            return new Pair<>(shortSide, longSide);
        }
        return new Pair<>(longSide, shortSide);
    }

    /**
     * Returns the hex digest name for path, or "" when no digest is produced, including for a null
     * path, whose NullPointerException is caught. An empty file still yields a name, from the
     * digest of no bytes, after logging the read error.
     */
    public static String computeFileHash(String path) {
        String bytesToHex = "";
        FileInputStream fileInputStream = null;
        DigestInputStream digestInputStream = null;
        byte[] digest;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            fileInputStream = new FileInputStream(path);
            digestInputStream = new DigestInputStream(fileInputStream, messageDigest);
            // a single read: at most the first 1 MiB of the file goes into the hash
            if (digestInputStream.read(new byte[1048576]) < 0) {
                LogUtil.logInfo("digestInputStream read error");
            }
            digest = digestInputStream.getMessageDigest().digest();
        } catch (NoSuchAlgorithmException | IOException | NullPointerException e) {
            LogUtil.logInfo("getFileHashCode " + e);
            digest = null;
        } finally {
            try {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        LogUtil.logInfo("getFileHashCode " + e);
                    }
                }
            } finally {
                if (digestInputStream != null) {
                    try {
                        digestInputStream.close();
                    } catch (IOException e) {
                        com.google.common.primitives.a_2.q(e, "getFileHashCode ");
                    }
                }
            }
        }
        // A non-empty result always ends in "_1080x1920.mp4"; an unreadable file yields "".
        if (digest != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.bytesToHex(digest));
            sb.append("_1080x1920.mp4");
            bytesToHex = sb.toString();
        }
        return bytesToHex;
    }

    /**
     * Returns the cached copy's path only when it already exists as a regular file. A null or
     * empty path, an unhashable file or a missing copy all give "".
     */
    public final String getDownSamplingFile(String path) {
        if (path != null && !path.isEmpty()) {
            String fileName = computeFileHash(path);
            if (fileName.isEmpty()) {
                return "";
            }
            String filePath = com.google.common.primitives.a_2.e(new StringBuilder(), getOutputDir(), fileName);
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                return filePath;
            }
            return "";
        }
        LogUtil.logInfo("getDownSamplingFile invalid path");
        return "";
    }

    /**
     * ConfigManager.init runs before the root path is read. With a live context the folder is
     * resolved under the canonical files directory. A cleared or unset contextRef, or an
     * IOException from getCanonicalPath, falls back to the root path plus "downsampling/" alone.
     */
    public String getOutputDir() {
        ConfigManager.init();
        String outputDir = ConfigManager.getRootPath() + "downsampling/";
        WeakReference contextRef = this.contextRef;
        if (contextRef != null) {
            Context context = (Context) contextRef.get();
            if (context != null) {
                try {
                    return context.getFilesDir().getCanonicalPath() + File.separator + outputDir;
                } catch (IOException e) {
                    com.google.common.primitives.a_2.q(e, "getOutputDir ");
                    return outputDir;
                }
            }
        }
        LogUtil.logDebug("got null context");
        return outputDir;
    }

    public static final class SingletonHolder {
        public static final DownsampleManager INSTANCE = new DownsampleManager();
    }
}
