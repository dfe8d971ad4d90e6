/*
 * Drives material downloads and the list queries that lead to them. fetchMaterial picks a per-type
 * folder under the app's files directory, then either reuses a file already there or downloads it,
 * and hands the file to verifyAndExtract. verifyAndExtract checks the file's SHA-256 against the
 * expected checksum, decrypts it with AES-GCM when a key is present, unzips zip archives and tells
 * the DownloadListener the final path. fetchMaterial records a MaterialDownloadEvent in a shared
 * pending map keyed by contentId, and reportResult later completes, reports and removes that
 * entry. The query methods send list and URL requests, resend them on errors or empty replies, and
 * use updateTimeStore to refresh answers older than ten minutes.
 */
package app.materials2;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.hms.network.file.api.GlobalRequestConfig;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.common.network.NetworkUtil;
import com.huawei.hms.videoeditor.common.utils.SignatureUtils;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.sdk.util.FileUtil;

import app.analytics.event.ErrorEvent;
import app.analytics.event.MaterialDownloadEvent;
import app.analytics.event.MaterialOperateEvent;
import analytics2.Analytics;
import analytics2.Settings2;
import app.audio2.VolumeDispatcher;
import column.AiRequest;
import column.AiTask;
import app.edit.ConfigManager;
import downloader.FileDownloader;
import downloader.FileRequest;
import downloadurl.QueryUrlClient;
import downloadurl.QueryUrlRequest;
import downloadurl.QueryUrlResponse;
import app.event.CutContentEvent;
import app.event.DownloadResourceEvent;
import gate.TaskGate;
import app.render.gl2.GlUtil;
import app.log.LogUtil;
import app.log.ZipUtil;
import materiallist.MaterialsClient;
import materiallist.MaterialsRequest;
import materiallist.MaterialsResponse;
import model.DownloadResult;
import material.MaterialItem;
import model.MaterialsListResult;
import app.net.event.InnerEvent;
import app.net.event.InnerResponse;
import app.net.event.ResultListener;
import app.prefs.PreferenceCache;
import query.ColumnQueryParams;
import app.render.gl.ConfigJson;
import quarimex.MaterialRepository;
import settings.ConfigReader;
import text.effect.MaterialConfig;
import transfer.TransferCallback;
import transfer.TransferListener;
import app.utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class MaterialsManager {
    /**
     * Static handles to the most recent column and materials clients. Every query overwrites them,
     * while replies to earlier queries still reach those queries' own listeners.
     */
    public static AiTask columnClient;
    public static MaterialsClient materialsClient;
    /**
     * Holds, per request key, the time a request was last sent; the list queries compare against
     * it to decide whether an answer is older than ten minutes.
     */
    public static final PreferenceCache updateTimeStore = PreferenceCache.getInstance("MaterialsUpdateTime");

    /**
     * Starts an update download for a material whose download URL and key have just been fetched.
     * The item takes the new URL and key, and an event with isUpdate set carries the item's
     * identity and checksum into fetchMaterial, whose outcome goes to a MaterialDownloadListener
     * for the item and repository.
     */
    public static void downloadMaterial(DownloadResult downloadResult, MaterialItem materialItem, MaterialRepository materialRepository) {
        int i = LogUtil.DEFAULT_VALUE;
        materialItem.url = downloadResult.url;
        materialItem.encryptionKey = downloadResult.encryptionKey;
        DownloadResourceEvent downloadResourceEvent = new DownloadResourceEvent();
        downloadResourceEvent.contentType = materialItem.getType();
        downloadResourceEvent.context = HVEEditorLibraryApplication.getContext();
        downloadResourceEvent.url = materialItem.url;
        downloadResourceEvent.contentId = materialItem.contentId;
        downloadResourceEvent.categoryId = materialItem.categoryId;
        downloadResourceEvent.categoryName = materialItem.categoryName;
        downloadResourceEvent.contentName = materialItem.contentName;
        downloadResourceEvent.checksum = materialItem.checksum;
        downloadResourceEvent.encryptionKey = materialItem.encryptionKey;
        downloadResourceEvent.isUpdate = true;
        fetchMaterial(downloadResourceEvent, new MaterialDownloadListener(materialItem, materialRepository));
    }

    /**
     * Handles a file already on disk: checks its checksum, decrypts it if the event has a key,
     * unpacks zip archives next to it, then calls the listener and reportResult. extension and
     * suffix come from the download URL, e.g. "zip" and ".zip". The decrypted copy takes the
     * suffix, so a file stored as abc.kwve becomes abc.zip. IOException can escape, and
     * fetchMaterial's callers turn it into code 14.
     */
    public static void verifyAndExtract(File file, String extension, String suffix, DownloadResourceEvent downloadResourceEvent, DownloadListener listener) throws IOException {
        File target = file;
        int i = LogUtil.DEFAULT_VALUE;
        // Without an expected checksum nothing is verified and the file is left in place; the else
        // branch at the end reports code 18.
        if (!TextUtils.isEmpty(downloadResourceEvent.checksum)) {
            int code = 18;
            boolean success;
            // SHA-256 of the downloaded file as hex; "" for an empty file, null when it cannot be read
            String signature = null;
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                digest = null;
            }
            if (digest != null) {
                // A missing file, a directory or a zero-length file leaves signature null, and so
                // does a read error. The checksum comparison below then fails, and the file is
                // deleted with code 18.
                if (file.exists() && !file.isDirectory() && file.length() > 0L) {
                    try {
                        FileInputStream input = FileUtil.l(file);
                        try {
                            // Reads in 8 KB chunks. hasData covers the case where the first read
                            // returns no bytes.
                            byte[] buffer = new byte[8192];
                            boolean hasData = false;
                            int read;
                            while ((read = input.read(buffer)) > 0) {
                                digest.update(buffer, 0, read);
                                hasData = true;
                            }
                            if (hasData) {
                                signature = SignatureUtils.a(digest.digest());
                            } else {
                                LogUtil.logInfo("file is empty!");
                                signature = "";
                            }
                        } catch (IOException e) {
                            LogUtil.logInfo("Unable to process file for ");
                        } finally {
                            try {
                                input.close();
                            } catch (IOException e) {
                                LogUtil.logInfo("Exception on closing inputstream:");
                            }
                        }
                    } catch (FileNotFoundException e) {
                        LogUtil.logInfo("getFileSignature, file not existed!");
                    } catch (IOException e) {
                        com.google.common.primitives.a_2.o(e,
                                com.google.common.primitives.a_2.v("getFileSignature : "));
                    }
                } else {
                    LogUtil.logInfo("getFileSignature filePath not exist");
                }
            }
            // The expected checksum must equal signature exactly, so letter case counts.
            if (downloadResourceEvent.checksum.equals(signature)) {
                boolean ready;
                if (!AppUtils.isEmpty(downloadResourceEvent.encryptionKey)) {
                    // The plain copy goes into the same directory, named contentId plus the URL
                    // suffix. This is the same name fetchMaterial deletes after a failure on an
                    // existing file.
                    File decryptedFile = new File(file.getParentFile().getCanonicalPath(),
                            android.support.v4.media.b.b(new StringBuilder(), downloadResourceEvent.contentId, suffix));
                    String key = downloadResourceEvent.encryptionKey;
                    FileInputStream input = null;
                    FileOutputStream output = null;
                    CipherOutputStream cipherOutput = null;
                    boolean decrypted;
                    try {
                        input = FileUtil.l(file);
                        output = FileUtil.m(decryptedFile);
                        // header: 4 bytes, 1 byte, then a length-prefixed GCM IV
                        LogUtil.logDebug("M = " + input.read(new byte[4]));
                        LogUtil.logDebug("V = " + input.read(new byte[1]));
                        // The third header field is one length byte followed by that many IV
                        // bytes. If the file ends before that byte, read() gives -1 and the array
                        // size is negative. The resulting NegativeArraySizeException is not in
                        // this catch list and leaves the method.
                        byte[] iv = new byte[input.read()];
                        LogUtil.logDebug("L = " + input.read(iv));
                        SecretKeySpec secretKeySpec = new SecretKeySpec(FileUtil.j(key), "AES");
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        // Mode 2 is Cipher.DECRYPT_MODE and 128 is the GCM tag length in bits.
                        // Everything after the IV, tag included, is streamed through the cipher.
                        cipher.init(2, secretKeySpec, new GCMParameterSpec(128, iv));
                        cipherOutput = new CipherOutputStream(output, cipher);
                        byte[] buffer = new byte[2048];
                        while (true) {
                            int read = input.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            cipherOutput.write(buffer, 0, read);
                        }
                        // Closing here makes the cipher finish its final block before decrypted is
                        // set. The finally block closes all three streams again on every path.
                        cipherOutput.close();
                        decrypted = true;
                    } catch (IOException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
                        decrypted = false;
                    } finally {
                        if (cipherOutput != null) {
                            try {
                                cipherOutput.close();
                            } catch (IOException e) {
                                com.google.common.primitives.a_2.w(e, new StringBuilder());
                            }
                        }
                        if (input != null) {
                            try {
                                input.close();
                            } catch (IOException e) {
                                com.google.common.primitives.a_2.o(e,
                                        com.google.common.primitives.a_2.v("Error = "));
                            }
                        }
                        if (output != null) {
                            try {
                                output.close();
                            } catch (IOException e) {
                                com.google.common.primitives.a_2.o(e,
                                        com.google.common.primitives.a_2.v("Error = "));
                            }
                        }
                    }
                    // A failed decryption deletes the download, reports code 2 and returns before
                    // the listener gets any file.
                    if (!decrypted) {
                        listener.onError(new MaterialsException("decryption failed.", 2));
                        LogUtil.logInfo("decryption failed.");
                        file.delete();
                        ready = false;
                        reportResult(2, downloadResourceEvent, file, false);
                    } else {
                        // After decryption the encrypted download is deleted, and every later step
                        // works on the plain copy.
                        LogUtil.logDebug(com.google.common.primitives.a_2.v("Delete File :").append(file.delete())
                                .toString());
                        target = decryptedFile;
                        ready = true;
                    }
                } else {
                    ready = true;
                }
                if (!ready) {
                    return;
                }
                // onFile receives the verified, and possibly decrypted, file before any unpacking.
                listener.onFile(target);
                MaterialsException error;
                if (extension.equals("zip")) {
                    // Archives unpack into a sibling folder named after contentId, e.g.
                    // .../content/sticker/abc.zip unpacks into .../content/sticker/abc.
                    File unzipDir = new File(target.getParent(), downloadResourceEvent.contentId);
                    String zipPath = target.getCanonicalPath();
                    String unzipPath = unzipDir.getCanonicalPath();
                    File zipFile = ZipUtil.isBlank(zipPath) ? null : new File(zipPath);
                    File targetDir = ZipUtil.isBlank(unzipPath) ? null : new File(unzipPath);
                    ArrayList unzipped;
                    if (zipFile != null && targetDir != null) {
                        unzipped = new ArrayList<>();
                        // guess the charset of the entry names from the archive bytes
                        BufferedInputStream input = new BufferedInputStream(new FileInputStream(zipFile.toString()));
                        input.mark(0);
                        byte[] head = new byte[3];
                        input.read(head);
                        byte first = head[0];
                        String charsetName;
                        // 0xFF 0xFE, 0xFE 0xFF and 0xEF 0xBB 0xBF are the UTF-16 and UTF-8
                        // byte-order marks, compared here as signed byte values.
                        if (first == -1 && head[1] == -2) {
                            charsetName = "UTF-16";
                        } else if (first == -2 && head[1] == -1) {
                            charsetName = "Unicode";
                        } else if (first == -17 && head[1] == -69 && head[2] == -65) {
                            charsetName = "UTF-8";
                        } else {
                            // Without a byte-order mark, the whole archive is scanned as UTF-8
                            // from its first byte. A byte with its top bit set is followed by one
                            // fewer bytes than its count of leading 1 bits, and each of those must
                            // start with the bits 10; the first violation switches to GBK. For
                            // 0xE4 = 11100100 the count is 3, so two bytes are read and each must
                            // look like 10xxxxxx.
                            input.reset();
                            charsetName = "UTF-8";
                            int read = input.read();
                            while (true) {
                                BitSet bits = new BitSet(8);
                                for (int bit = 0; bit < 8; bit++) {
                                    if ((read >> 8 - bit - 1 & 1) == 1) {
                                        bits.set(bit);
                                    }
                                }
                                if (bits.get(0)) {
                                    int count = 0;
                                    for (int k = 0; k < 8 && bits.get(k); k++) {
                                        count++;
                                    }
                                    count--;
                                    byte[] following = new byte[count];
                                    input.read(following);
                                    boolean valid = true;
                                    for (int k = 0; k < count; k++) {
                                        byte value = following[k];
                                        BitSet followingBits = new BitSet(8);
                                        for (int bit = 0; bit < 8; bit++) {
                                            if ((value >> 8 - bit - 1 & 1) == 1) {
                                                followingBits.set(bit);
                                            }
                                        }
                                        if (!(followingBits.get(0) && !followingBits.get(1))) {
                                            valid = false;
                                            break;
                                        }
                                    }
                                    if (!valid) {
                                        charsetName = "GBK";
                                        break;
                                    }
                                }
                                read = input.read();
                                if (read == -1) {
                                    break;
                                }
                            }
                        }
                        input.close();
                        LogUtil.logDebug("result encode type : ".concat(charsetName));
                        // The chosen charset only affects how entry names are decoded.
                        ZipFile zip = new ZipFile(zipFile, Charset.forName(charsetName));
                        Enumeration<? extends ZipEntry> entries = zip.entries();
                        try {
                            if (ZipUtil.isBlank(null)) {
                                while (entries.hasMoreElements()) {
                                    ZipEntry entry = entries.nextElement();
                                    // Backslashes become slashes first, so a name written with ..\
                                    // is also caught by the "../" test. Such entries are skipped,
                                    // not extracted.
                                    String entryName = entry.getName().replace("\\", "/");
                                    if (entryName.contains("../")) {
                                        LogUtil.logInfo("entryName: " + entryName + " is dangerous!");
                                        continue;
                                    }
                                    // A false result from extractEntry stops extraction; entries
                                    // already written stay in place.
                                    if (!ZipUtil.extractEntry(targetDir, unzipped, zip, entry, entryName)) {
                                        break;
                                    }
                                }
                            } else {
                                while (entries.hasMoreElements()) {
                                    ZipEntry entry = entries.nextElement();
                                    String entryName = entry.getName().replace("\\", "/");
                                    if (entryName.contains("../")) {
                                        LogUtil.logInfo("entryName: " + entryName + " is dangerous!");
                                        continue;
                                    }
                                    if (entryName.contains(null) && !ZipUtil.extractEntry(targetDir, unzipped, zip, entry, entryName)) {
                                        break;
                                    }
                                }
                            }
                        } finally {
                            try {
                                zip.close();
                            } catch (IOException e) {
                                com.google.common.primitives.a_2.w(e, new StringBuilder());
                            }
                        }
                    } else {
                        unzipped = null;
                    }
                    // The archive is deleted only when at least one entry was extracted; a failed
                    // delete is only logged.
                    if (unzipped != null && !unzipped.isEmpty() && !target.delete()) {
                        LogUtil.logWarn("UnZip Success , Delete Zip Failed");
                    }
                    String unzipDirPath = unzipDir.getCanonicalPath();
                    File configFile = new File(com.google.common.primitives.a_2.e(com.google.common.primitives.a_2.v(unzipDirPath),
                            File.separator, "config.json"));
                    // A config.json at the top of the unpacked folder is parsed with Gson and the
                    // result dropped. Only IOException is caught, so a JsonSyntaxException travels
                    // up to fetchMaterial's handlers.
                    if (configFile.exists()) {
                        try {
                            String content = FileUtil.o(configFile.getCanonicalPath());
                            new Gson().fromJson(content, ConfigJson.class);
                        } catch (IOException e) {
                            LogUtil.logInfo("encrypt Failed ,getCanonicalPath Fail");
                        }
                    }
                    // MaterialFetchTask runs on the calling thread, after the listener has
                    // received the path.
                    MaterialFetchTask exportListener = new MaterialFetchTask(downloadResourceEvent);
                    // contentType 19 is "texttemplate" in fetchMaterial's map; its config.json is
                    // read first. Every type gets onSuccess with the unpacked directory path, even
                    // when nothing was extracted.
                    if (downloadResourceEvent.contentType != 19) {
                        listener.onSuccess(new File(target.getParent(), downloadResourceEvent.contentId).getCanonicalPath());
                        exportListener.run();
                    } else {
                        // For text templates, an exception while loading config.json fails the
                        // download with code 2, reported against the unpacked folder, and skips
                        // onSuccess.
                        File templateDir = new File(target.getParent(), downloadResourceEvent.contentId);
                        String templatePath;
                        try {
                            templatePath = templateDir.getCanonicalPath();
                            new ArrayList<>();
                            GlUtil.loadConfig(MaterialConfig.class, templatePath + "/config.json");
                        } catch (Exception e) {
                            LogUtil.logInfo(e.getMessage());
                            error = new MaterialsException("Inner error", 2);
                            listener.onError(error);
                            reportResult(2, downloadResourceEvent, templateDir, false);
                            return;
                        }
                        listener.onSuccess(templatePath);
                        exportListener.run();
                    }
                } else {
                    // A non-zip file is reported by its own path, and MaterialFetchTask is not run
                    // for it.
                    LogUtil.logWarn(com.google.common.primitives.a_2.v("the materials is not zip. ")
                            .append(target.getName()).toString());
                    if (downloadResourceEvent.contentType != 19) {
                        listener.onSuccess(target.getCanonicalPath());
                    } else {
                        String templatePath;
                        try {
                            templatePath = target.getCanonicalPath();
                            new ArrayList<>();
                            GlUtil.loadConfig(MaterialConfig.class, templatePath + "/config.json");
                        } catch (Exception e) {
                            LogUtil.logInfo(e.getMessage());
                            error = new MaterialsException("Inner error", 2);
                            listener.onError(error);
                            reportResult(2, downloadResourceEvent, target, false);
                            return;
                        }
                        listener.onSuccess(templatePath);
                    }
                }
                // After unzipping, the archive has usually been deleted, so success is reported
                // against the unpacked folder. When the target still exists, the report below uses
                // the file itself, so code 0 is sent once either way.
                if (!target.exists()) {
                    reportResult(0, downloadResourceEvent, new File(target.getParent(), downloadResourceEvent.contentId), true);
                    return;
                }
                success = true;
                code = 0;
            } else {
                // On a mismatch the file is deleted, so the next fetchMaterial call finds nothing
                // under that name and downloads it again.
                com.google.common.primitives.a_2.v("Delete File :").append(file.delete());
                listener.onError(new MaterialsException("failed to verify data integrity.", 18));
                LogUtil.logInfo(" failed to verify data integrity.");
                success = false;
            }
            // Reached only for a verified success or a checksum mismatch; code stays 18 for the
            // mismatch.
            reportResult(code, downloadResourceEvent, target, success);
        } else {
            LogUtil.logInfo(downloadResourceEvent.contentId + " failed to verify data integrity, hash missed.");
            reportResult(18, downloadResourceEvent, file, false);
            listener.onError(new MaterialsException("failed to verify data integrity, hash missed.", 18));
        }
    }

    /**
     * Entry point for one material download. It registers a timing event, checks the URL, derives
     * the folder and file name, and either verifies a file already present or downloads it first.
     * Outcomes go to the listener and to reportResult.
     */
    public static void fetchMaterial(DownloadResourceEvent downloadResourceEvent, DownloadListener listener) {
        int i = LogUtil.DEFAULT_VALUE;
        String contentId = downloadResourceEvent.contentId;
        HashMap pending = MaterialDownloadEvent.pendingEvents;
        MaterialDownloadEvent downloadEvent;
        // The pending event is created or reused under the class lock that reportResult also
        // takes. A second fetch for the same contentId reuses the entry and resets its start time,
        // and an empty contentId gets no event.
        synchronized (MaterialDownloadEvent.class) {
            if (TextUtils.isEmpty(contentId)) {
                LogUtil.logInfo("create HianalyticsEvent10006 failed");
                downloadEvent = null;
            } else {
                HashMap events = MaterialDownloadEvent.pendingEvents;
                if (events.get(contentId) != null) {
                    LogUtil.logInfo("HianalyticsEvent10006 exit : " + contentId);
                    downloadEvent = (MaterialDownloadEvent) events.get(contentId);
                } else {
                    downloadEvent = new MaterialDownloadEvent();
                    events.put(contentId, downloadEvent);
                }
            }
        }
        if (downloadEvent != null) {
            downloadEvent.loadStartTime = System.currentTimeMillis();
        }
        if (!TextUtils.isEmpty(downloadResourceEvent.url)) {
            String url = downloadResourceEvent.url;
            // The URL must be letters, then "://", then no whitespace. An empty URL, or any other,
            // falls through to the code 5 error at the end.
            if (Pattern.compile("[a-zA-z]+://[^\\s]*").matcher(url).matches()) {
                // Maps contentType to its folder name; a type with no entry, such as 0, uses
                // "default".
                HashMap<Integer, String> putHashMap = new HashMap<>();
                putHashMap.put(12, "audioeffect");
                putHashMap.put(11, "audiomusic");
                putHashMap.put(10, "canvas");
                putHashMap.put(2, "effect");
                putHashMap.put(3, "filter");
                putHashMap.put(4, "sticker");
                putHashMap.put(13, "template");
                putHashMap.put(9, "textanimation");
                putHashMap.put(8, "textbubble");
                putHashMap.put(7, "textflower");
                putHashMap.put(6, "textfont");
                putHashMap.put(1, "videolong");
                putHashMap.put(5, "videoanimation");
                putHashMap.put(14, "aifilter");
                putHashMap.put(16, "transition");
                putHashMap.put(15, "picture");
                putHashMap.put(17, "masking");
                putHashMap.put(18, "stickeranimation");
                putHashMap.put(19, "texttemplate");
                putHashMap.put(21, "cuverspeed");
                putHashMap.put(22, "stickerface");
                putHashMap.put(23, "customstickers");
                putHashMap.put(20, "watermark");
                String filesDir = downloadResourceEvent.getContext().getFilesDir().toString();
                String separator = File.separator;
                String filesDirPrefix = filesDir + separator;
                StringBuilder builder = new StringBuilder(filesDirPrefix);
                ConfigManager.init();
                // The folder is the files directory, a separator, the ConfigManager root path
                // (read after init), "content" and a separator, then the type folder, e.g.
                // <files>/<root>content/sticker for type 4.
                String dir = builder.append(ConfigManager.getRootPath())
                        .append(com.google.common.primitives.a_2.v("content").append(separator).toString())
                        .append(TextUtils.isEmpty(putHashMap.get(Integer.valueOf(downloadResourceEvent.contentType))) ? "default"
                        : putHashMap.get(Integer.valueOf(downloadResourceEvent.contentType))).toString();
                String downloadUrl = downloadResourceEvent.url.split("[?#]")[0];
                // The suffix is taken from the last '.' of the URL without its query or fragment,
                // e.g. ".../a.zip" and ".../a.zip?x=1" both give ".zip" and extension "zip". A URL
                // with no '.' makes substring(-1) throw StringIndexOutOfBoundsException.
                String suffix = downloadUrl.substring(downloadUrl.lastIndexOf("."));
                String extension = suffix.substring(1);
                String fileSuffix;
                // With an encryption key, the stored name ends in .kwve whatever the URL says,
                // e.g. contentId abc gives abc.kwve; without a key it keeps the URL suffix, such
                // as abc.zip.
                if (!AppUtils.isEmpty(downloadResourceEvent.encryptionKey)) {
                    fileSuffix = ".kwve";
                } else {
                    fileSuffix = suffix;
                }
                Context context = downloadResourceEvent.getContext();
                String requestUrl = downloadResourceEvent.url;
                String fileName = android.support.v4.media.b.b(new StringBuilder(), downloadResourceEvent.contentId, fileSuffix);
                // A finished download feeds the same verifyAndExtract path as a cached file. Any
                // exception there, or a transfer failure, is reported with code 14, with no file
                // in the transfer-failure case.
                TransferListener transferListener = new TransferListener() {
                    @Override
                    public void onSuccess(File downloaded) {
                        try {
                            verifyAndExtract(downloaded, extension, suffix, downloadResourceEvent, listener);
                        } catch (Exception e) {
                            listener.onError(e);
                            reportResult(14, downloadResourceEvent, downloaded, false);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        listener.onProgress(progress);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        listener.onError(e);
                        reportResult(14, downloadResourceEvent, null, false);
                    }
                };
                // A file already present under the expected name is not downloaded again; it goes
                // through verification and unpacking anew.
                File file = new File(dir, fileName);
                if (file.exists() && file.isFile()) {
                    try {
                        verifyAndExtract(file, extension, suffix, downloadResourceEvent, listener);
                    } catch (Exception e) {
                        // On failure, the plain-suffix file (e.g. abc.zip) is removed if present;
                        // for unencrypted files this is the same file that was checked.
                        String partName = android.support.v4.media.b.b(new StringBuilder(), downloadResourceEvent.contentId, suffix);
                        File partFile = new File(dir, partName);
                        if (partFile.exists() && partFile.isFile()) {
                            LogUtil.logDebug("onCompleted  file.delete : " + partFile.delete());
                        }
                        listener.onError(e);
                        com.google.common.primitives.a_2.p(e, new StringBuilder().append("onDownloadExists"));
                        reportResult(14, downloadResourceEvent, file, false);
                    }
                } else {
                    com.huawei.hms.network.file.api.b.a(context);
                    GlobalRequestConfig.a_2 configBuilder = new GlobalRequestConfig.a_2();
                    configBuilder.g = ConfigReader.getInt("threadPoolSize", 8, true, true);
                    GlobalRequestConfig config = new GlobalRequestConfig(configBuilder);
                    ConcurrentHashMap tasks = FileDownloader.tasks;
                    FileRequest.Builder requestBuilder = new FileRequest.Builder();
                    requestBuilder.filePath = com.google.common.primitives.a_2.v(dir).append(separator).append(fileName).toString();
                    requestBuilder.config = config;
                    String sourceUrl = requestBuilder.url = requestUrl;
                    FileRequest request = new FileRequest(requestBuilder);
                    FileDownloader.Options options = new FileDownloader.Options(0);
                    options.config = config;
                    // A new FileDownloader is built for each call with the shared config, and
                    // TransferCallback receives the URL, folder and file name along with
                    // transferListener.
                    new FileDownloader(options, context).start(request, new TransferCallback(sourceUrl, transferListener, dir, fileName));
                }
                return;
            }
        }
        LogUtil.logInfo("url is illegal.");
        listener.onError(new MaterialsException("url is illegal", 5));
        reportResult(5, downloadResourceEvent, null, false);
    }

    /**
     * Starts a column-list query whose replies go to a new ColumnListCallback. The request key is
     * taken while the type is still 1001, before any resubmission changes it, so later age checks
     * look up times under that first key.
     */
    public static void queryColumnList(ColumnQueryParams columnQueryParams, MaterialCallback materialCallback) {
        int i = LogUtil.DEFAULT_VALUE;
        AiRequest aiRequest = new AiRequest();
        aiRequest.columnId = columnQueryParams.columnId;
        aiRequest.requestType = 1001;
        // Per-query state handed to the callback: two retry counters starting at zero, and the
        // refresh flag.
        int[] iArr = {0, 0};
        String requestKey = com.google.gson.internal.d_2.b(aiRequest.toString());
        boolean[] flags = {false};
        columnClient = new ColumnListCallback(iArr, materialCallback, aiRequest, requestKey, flags).client;
        // The status returned by submit goes to reportPermissionError, which ignores 0.
        reportPermissionError(columnClient.submit(aiRequest), materialCallback);
    }

    public static void queryDownloadUrl(VolumeDispatcher volumeDispatcher, MaterialCallback materialCallback) {
        int i = LogUtil.DEFAULT_VALUE;
        // target is cast to String. An empty or null id fails with code 5 before any request is
        // built.
        if (TextUtils.isEmpty((String) volumeDispatcher.target)) {
            String str = "material id is null";
            LogUtil.logInfo(str);
            MaterialsException materialsException = new MaterialsException(str, 5);
            materialCallback.onError(materialsException);
            ErrorEvent.reportError(String.valueOf(5));
            return;
        }
        QueryUrlRequest queryUrlRequest = new QueryUrlRequest();
        queryUrlRequest.contentId = (String) volumeDispatcher.target;
        ConfigManager.init();
        String token;
        synchronized (ConfigManager.lock) {
            token = null;
            if (TextUtils.isEmpty(null)) {
                token = "";
            }
        }
        queryUrlRequest.token = token;
        queryUrlRequest.requestType = 1003;
        // When NetworkUtil.a() is false, the query stops with "no internet" and code 20 without
        // sending anything.
        if (!NetworkUtil.a()) {
            com.google.common.primitives.a_2.s("no internet", 20, materialCallback, 20);
            return;
        }
        QueryUrlClient client = new QueryUrlClient(new ResultListener() {
            @Override
            public final void onSuccess(InnerEvent innerEvent, InnerResponse innerResponse) {
                QueryUrlRequest queryUrlRequest2 = (QueryUrlRequest) innerEvent;
                QueryUrlResponse queryUrlResponse = (QueryUrlResponse) innerResponse;
                LogUtil.logDebug("query download url return");
                Objects.toString(queryUrlRequest2);
                String message;
                int code;
                // A reply counts as success only with a non-empty URL. An empty URL gives code 2,
                // and a null reply gives code 14.
                if (queryUrlResponse != null) {
                    DownloadResult downloadResult = new DownloadResult();
                    downloadResult.url = queryUrlResponse.downloadUrl;
                    downloadResult.code = 0;
                    downloadResult.encryptionKey = queryUrlResponse.key;
                    if (!AppUtils.isEmpty(downloadResult.url)) {
                        materialCallback.onSuccess(downloadResult);
                        LogUtil.logDebug("response return success");
                        return;
                    }
                    message = "download url is null";
                    code = 2;
                } else {
                    LogUtil.logInfo("response is null");
                    message = "cutContent is null";
                    code = 14;
                }
                com.google.common.primitives.a_2.s(message, code, materialCallback, code);
            }

            @Override
            public final void onError(InnerEvent innerEvent, int i2, String str) {
                QueryUrlRequest queryUrlRequest2 = (QueryUrlRequest) innerEvent;
                LogUtil.logInfo("queryDownLoadUrl failed, " + i2);
                ErrorEvent.reportError(String.valueOf(i2));
                MaterialsException materialsException = new MaterialsException(str, 2);
                materialCallback.onError(materialsException);
            }
        });
        int i2;
        // The request is sent only when TaskGate.canRun() allows it; otherwise status 9 produces
        // the permission message.
        if (TaskGate.canRun()) {
            client.send(queryUrlRequest);
            i2 = 0;
        } else {
            i2 = 9;
        }
        reportPermissionError(i2, materialCallback);
    }

    /**
     * Fetches one page of materials for a column, with offset and count taken from the event.
     * Retries and the ten-minute refresh follow the same pattern as ColumnListCallback, and a
     * returned item whose stored version differs from the listed one triggers a download-URL
     * query.
     */
    public static void queryMaterialsList(CutContentEvent cutContentEvent, MaterialCallback materialCallback) {
        int i = LogUtil.DEFAULT_VALUE;
        // An empty column id fails with code 5 before any request is built.
        if (TextUtils.isEmpty(cutContentEvent.columnId)) {
            String str = "column id is null";
            LogUtil.logInfo(str);
            MaterialsException materialsException = new MaterialsException(str, 5);
            materialCallback.onError(materialsException);
            ErrorEvent.reportError(String.valueOf(5));
            return;
        }
        MaterialsRequest materialsRequest = new MaterialsRequest();
        materialsRequest.columnId = cutContentEvent.columnId;
        materialsRequest.requestType = 1001;
        materialsRequest.offset = cutContentEvent.offset;
        materialsRequest.count = cutContentEvent.count;
        int[] iArr = {0, 0};
        String requestKey = com.google.gson.internal.d_2.b(materialsRequest.toString());
        boolean[] flags = {false};
        // The listener needs its own client in order to resend, but it is created before that
        // client exists. The one-element array is filled right after construction and before the
        // first submit, so every reply finds it set.
        MaterialsClient[] client = new MaterialsClient[1];
        materialsClient = new MaterialsClient(new ResultListener() {
            @Override
            public final void onError(InnerEvent innerEvent, int i2, String str) {
                MaterialsRequest materialsRequest2 = (MaterialsRequest) innerEvent;
                com.google.common.primitives.a_2.x("materials lists return error: ", i2);
                // Errors are resent twice, and the third gives up with code 2, exactly as in
                // ColumnListCallback.
                if (iArr[0]++ >= 2) {
                    com.google.common.primitives.a_2.s(str, 2, materialCallback, i2);
                    return;
                }
                materialsRequest.requestType = 1003;
                String newKey = com.google.gson.internal.d_2.b(materialsRequest.toString());
                client[0].submit(materialsRequest);
                // The request's text leaves out requestType, so the 1003 key is the original key
                // and the resubmission time refreshes the page's cache time.
                MaterialsManager.updateTimeStore.putLong(System.currentTimeMillis(), newKey);
                Objects.toString(materialsRequest2);
                int i3 = LogUtil.DEFAULT_VALUE;
            }

            @Override
            public final void onSuccess(InnerEvent innerEvent, InnerResponse innerResponse) {
                MaterialsRequest materialsRequest2 = (MaterialsRequest) innerEvent;
                MaterialsResponse materialsResponse = (MaterialsResponse) innerResponse;
                LogUtil.logDebug("materials lists return");
                Objects.toString(materialsRequest2);
                Objects.toString(materialsResponse);
                if (materialsResponse != null) {
                    // Each non-null reply overwrites the shared Settings2 debugEnabled flag.
                    Settings2.InstanceHolder.INSTANCE.debugEnabled = materialsResponse.cancelled;
                    MaterialsListResult materialsListResult = new MaterialsListResult();
                    ArrayList<MaterialItem> arrayList = new ArrayList<>();
                    if (materialsResponse.contentList != null) {
                        arrayList.addAll(materialsResponse.contentList);
                    }
                    materialsListResult.items = arrayList;
                    // hasNextPage is true only for the value 1.
                    materialsListResult.hasNextPage = materialsResponse.hasNextPage == 1;
                    materialsListResult.status = 0;
                    // An empty page is resent up to twice, then delivered empty through onSuccess.
                    if (arrayList.size() == 0) {
                        if (iArr[1]++ >= 2) {
                            materialCallback.onSuccess(materialsListResult);
                            return;
                        }
                        materialsRequest.requestType = 1003;
                        String newKey = com.google.gson.internal.d_2.b(materialsRequest.toString());
                        client[0].submit(materialsRequest);
                        MaterialsManager.updateTimeStore.putLong(System.currentTimeMillis(), newKey);
                        MaterialRepository materialRepository = new MaterialRepository();
                        for (MaterialItem materialItem : arrayList) {
                            String version = materialRepository.queryMaterialById(materialItem.contentId).version;
                            if (!(TextUtils.isEmpty(version) || TextUtils.isEmpty(materialItem.version))) {
                                if (!version.equals(materialItem.version)) {
                                    VolumeDispatcher volumeDispatcher = new VolumeDispatcher(1);
                                    volumeDispatcher.target = materialItem.contentId;
                                    MaterialsManager.queryDownloadUrl(volumeDispatcher, new ModelDownloadCallback(materialItem, materialRepository));
                                }
                            } else {
                                return;
                            }
                        }
                    } else {
                        com.google.common.primitives.a_2.v("columnId is: ").append(materialsRequest.columnId)
                                .append("; ixleZaContents value is : ").append(arrayList.size());
                        long currentTimeMillis = System.currentTimeMillis();
                        PreferenceCache store = MaterialsManager.updateTimeStore;
                        long j = currentTimeMillis - store.getLong(requestKey);
                        LogUtil.logDebug(requestKey + " time is:" + j);
                        // Here iArr[1] also counts refreshes and is shared with the empty-page
                        // retries, so after two increments a stale page is still delivered but no
                        // longer refreshed. E.g. a page 12 minutes old with iArr[1] at 0 is
                        // delivered and resent, and the counter becomes 1.
                        if (j > 600000L) {
                            materialCallback.onSuccess(materialsListResult);
                            if (iArr[1]++ >= 2) {
                                return;
                            }
                            materialsRequest.requestType = 1003;
                            String newKey = com.google.gson.internal.d_2.b(materialsRequest.toString());
                            client[0].submit(materialsRequest);
                            flags[0] = true;
                            store.putLong(System.currentTimeMillis(), newKey);
                        } else if (flags[0]) {
                            materialCallback.onResult(materialsListResult);
                            flags[0] = false;
                        } else {
                            materialCallback.onSuccess(materialsListResult);
                        }
                        // For each item, the version saved in MaterialRepository is compared with
                        // the listed one. A URL query, with a ThumbnailDownloadCallback for the
                        // item, is sent only when both versions are non-empty and differ. A null
                        // item ends the loop.
                        MaterialRepository materialRepository = new MaterialRepository();
                        for (MaterialItem materialItem : arrayList) {
                            if (materialItem == null) {
                                return;
                            }
                            String version = materialRepository.queryMaterialById(materialItem.contentId).version;
                            if (!(TextUtils.isEmpty(version) || TextUtils.isEmpty(materialItem.version))) {
                                if (!version.equals(materialItem.version)) {
                                    VolumeDispatcher volumeDispatcher = new VolumeDispatcher(1);
                                    volumeDispatcher.target = materialItem.contentId;
                                    MaterialsManager.queryDownloadUrl(volumeDispatcher, new ThumbnailDownloadCallback(materialItem, materialRepository));
                                }
                            } else {
                                continue;
                            }
                        }
                    }
                    LogUtil.logDebug("response return success");
                    return;
                }
                LogUtil.logInfo("response is null");
                // A null reply gives code 14, with no retry.
                materialCallback.onError(new MaterialsException("cutContent is null", 14));
            }
        });
        client[0] = materialsClient;
        reportPermissionError(materialsClient.submit(materialsRequest), materialCallback);
    }

    /**
     * Completes the analytics for one download outcome. The pending MaterialDownloadEvent for
     * contentId gets its end time, type name, file size, duration and result; it is reported, then
     * removed from the map. A nonzero code is also sent to ErrorEvent, and a MaterialOperateEvent
     * is reported even when no pending event exists.
     */
    public static void reportResult(int i, DownloadResourceEvent downloadResourceEvent, File file, boolean z) {
        String contentId = downloadResourceEvent.contentId;
        HashMap pending = MaterialDownloadEvent.pendingEvents;
        MaterialDownloadEvent downloadEvent;
        if (TextUtils.isEmpty(contentId)) {
            downloadEvent = null;
        } else {
            android.support.v4.media.session.d_2.d("HianalyticsEvent10006::getInstance ", contentId);
            synchronized (MaterialDownloadEvent.class) {
                downloadEvent = (MaterialDownloadEvent) MaterialDownloadEvent.pendingEvents.get(contentId);
            }
        }
        Analytics analytics = Analytics.INSTANCE;
        if (downloadEvent != null) {
            downloadEvent.loadEndTime = System.currentTimeMillis();
            downloadEvent.typeName = AppUtils.getColumnName(downloadResourceEvent.contentType);
            if (file != null && file.exists()) {
                downloadEvent.size = AppUtils.getFileSize(file);
            }
            long duration = downloadEvent.loadEndTime - downloadEvent.loadStartTime;
            // A negative difference is recorded as 0.
            downloadEvent.downloadDuration = duration < 0L ? 0L : duration;
            downloadEvent.language = com.google.common.primitives.a_2.C();
            downloadEvent.operateType = 0;
            downloadEvent.categoryId = downloadResourceEvent.categoryId;
            downloadEvent.contentId = downloadResourceEvent.contentId;
            downloadEvent.setResult(z ? 1 : 0);
            downloadEvent.resultCode = "" + i;
            // The timing event is reported only when its end time is set and not before its start.
            // A success whose start time is still 0 is not reported, while a failure with start 0
            // and end 5000 is still sent.
            if (!z || downloadEvent.loadStartTime != 0L) {
                long endTime = downloadEvent.loadEndTime;
                if (endTime != 0L && endTime - downloadEvent.loadStartTime >= 0L) {
                    analytics.report(downloadEvent);
                }
            }
            // The entry is removed whether or not it was reported, so a later fetch for the same
            // contentId starts a fresh event.
            synchronized (MaterialDownloadEvent.class) {
                MaterialDownloadEvent.pendingEvents.remove(downloadResourceEvent.contentId);
            }
        }
        if (i != 0) {
            ErrorEvent.reportError(String.valueOf(i));
        }
        MaterialOperateEvent materialOperateEvent = new MaterialOperateEvent();
        materialOperateEvent.contentId = downloadResourceEvent.contentId;
        materialOperateEvent.typeName = AppUtils.getColumnName(downloadResourceEvent.contentType);
        materialOperateEvent.categoryName = downloadResourceEvent.categoryName;
        materialOperateEvent.operateType = 0;
        String id = downloadResourceEvent.contentId;
        // contentName is filled in only for a non-empty contentId.
        if (id != null && !id.isEmpty()) {
            materialOperateEvent.contentName = downloadResourceEvent.contentName;
        }
        materialOperateEvent.setResult(z ? 1 : 0);
        analytics.report(materialOperateEvent);
    }

    /**
     * Turns a submit status into a callback error. 0 does nothing; 9 gives "app has no necessary
     * permission" with code 9; any other value, e.g. 5, gives "inner failed" with code -1.
     */
    public static void reportPermissionError(int i, MaterialCallback materialCallback) {
        if (i != 0) {
            int code = 9;
            String message;
            if (i != 9) {
                message = "inner failed";
                code = -1;
            } else {
                message = "app has no necessary permission";
            }
            com.google.common.primitives.a_2.s(message, code, materialCallback, code);
        }
    }
}
