/*
 * Unpacks single entries of a ZipFile below a target directory. extractEntry resolves the entry
 * name under filePath and uses isWithinDirectory to reject names that resolve outside it. It then
 * records the target in the caller's list, creates the directory or the empty file with its
 * parents, and copies the entry's bytes. isBlank is a standalone whitespace check.
 */
package app.log;

import com.huawei.hms.videoeditor.sdk.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipUtil {

    /**
     * unzip entry
     *
     * @return false if the target file or directory could not be created
     */
    public static boolean extractEntry(File filePath, ArrayList<File> filesAfterUnZip, ZipFile file,
                                       ZipEntry zipEntry, String fileSysName) {
        File saveFile = new File(filePath, fileSysName);
        // Canonical paths resolve "..", so a name like "../x" fails here and is not added to the
        // list.
        if (!isWithinDirectory(filePath, saveFile)) {
            LogUtil.logInfo("unzip entry outside target directory");
            return false;
        }
        // The target is recorded before anything is created, so the list also holds entries whose
        // later steps fail.
        filesAfterUnZip.add(saveFile);
        boolean isResult = true;

        if (zipEntry.isDirectory()) {
            // An existing directory is reused; an existing non-directory at that path fails the
            // entry.
            if (saveFile.exists()) {
                if (!saveFile.isDirectory()) {
                    isResult = false;
                }
            } else {
                isResult = saveFile.mkdirs();
            }

            if (!isResult) {
                return false;
            }
        } else {
            // An existing regular file is kept and then written through FileUtil.m; anything else
            // at that path fails the entry.
            if (saveFile.exists()) {
                if (!saveFile.isFile()) {
                    isResult = false;
                }
            } else {
                File parentFile = saveFile.getParentFile();
                // A null parent fails the entry. A missing parent is created with mkdirs before
                // createNewFile runs.
                if (parentFile != null) {
                    boolean isSubDirResult = true;
                    boolean isCreSubDir;
                    if (parentFile.exists()) {
                        if (!parentFile.isDirectory()) {
                            isSubDirResult = false;
                        }
                    } else {
                        isCreSubDir = parentFile.mkdirs();
                        if (!isCreSubDir) {
                            isSubDirResult = false;
                        }
                    }

                    if (isSubDirResult) {
                        try {
                            boolean ret = saveFile.createNewFile();
                            isResult = ret;
                        } catch (IOException e) {
                            LogUtil.logInfo(e.getMessage());
                            isResult = false;
                        }
                    } else {
                        isResult = false;
                    }
                } else {
                    isResult = false;
                }
            }

            if (!isResult) {
                return false;
            }

            // A copy error is logged and fails the entry.
            try (BufferedInputStream bis = new BufferedInputStream(file.getInputStream(zipEntry));
                 FileOutputStream fos = FileUtil.m(saveFile);
                 BufferedOutputStream bos = new BufferedOutputStream(fos)) {

                int bytesRead;
                // Copies in 8192-byte chunks until read returns -1 at the end of the entry.
                byte[] buffer = new byte[8192];
                while ((bytesRead = bis.read(buffer)) != -1) {
                    bos.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                LogUtil.logInfo("unzipChildFile IOException");
                return false;
            }
        }

        return true;
    }

    private static boolean isWithinDirectory(File dir, File target) {
        try {
            // A null dir falls back to the canonical form of an empty path, which is the current
            // working directory.
            String base = (dir == null ? new File("") : dir).getCanonicalPath();
            String path = target.getCanonicalPath();
            // The trailing separator stops a sibling such as /data/outside from passing as inside
            // /data/out.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            // Equality lets an entry that resolves to the directory itself, such as ".", pass.
            return path.equals(base) || path.startsWith(prefix);
        } catch (IOException e) {
            // If either path cannot be resolved, the target is treated as outside.
            return false;
        }
    }

    /**
     * Checks if a String is null or contains only whitespace.
     *
     * @param str String to check
     * @return true if the String is null, empty or whitespace only
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }

        int length = str.length();
        for (int i = 0; i < length; i++) {
            // Example: " \t" returns true, while " a" returns false at its second character.
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

}
