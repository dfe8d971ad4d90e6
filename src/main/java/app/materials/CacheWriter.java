/*
 * Writes one string to one cache file when run, either as-is or after passing it through
 * EditorHelper.encryptToHex with the value from CacheDirProvider.provide(). The constructor fixes
 * the text, the target file and that choice. run() makes the parent directory, resolves the
 * canonical path, then writes through a UTF-8 writer chain that is closed afterwards.
 */
package app.materials;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import app.util.EditorHelper;
import cache.CacheDirProvider;
import e.ConnectionUtils;
import app.log.LogUtil;

public final class CacheWriter implements Runnable {
    /**
     * When true, run writes the encryptToHex result instead of the raw content.
     */
    public boolean encrypt;
    public final String content;
    public final File file;

    @Override
    public final void run() {
        File file = this.file;
        // A null file makes run do nothing.
        if (file != null) {
            File parentFile = file.getParentFile();
            // A failed mkdirs is only logged. Opening the stream below then fails and is logged as
            // an invalid file.
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                LogUtil.logWarning("cache dir missing, and cant not creat!");
            }
            String str;
            try {
                str = file.getCanonicalPath();
            } catch (IOException unused) {
                LogUtil.logWarning("CanonicalPath is not avaliable.");
                str = "";
            }
            // An empty path ends run without writing, and that includes the fallback used when
            // getCanonicalPath throws.
            if (TextUtils.isEmpty(str)) {
                return;
            }
            PrintWriter printWriter = null;
            OutputStreamWriter outputStreamWriter = null;
            FileOutputStream fileOutputStream = null;
            try {
                // Opening this stream truncates any existing file, so each run replaces the cache
                // instead of appending to it.
                fileOutputStream = new FileOutputStream(str);
                outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                printWriter = new PrintWriter(outputStreamWriter);
                // PrintWriter reports write errors through checkError instead of throwing, so only
                // opening and encoding failures reach the catch blocks.
                printWriter.print(this.encrypt ? EditorHelper.encryptToHex(this.content, CacheDirProvider.provide()) : this.content);
            } catch (FileNotFoundException unused) {
                LogUtil.logError("save cache error,file invalid!");
            } catch (UnsupportedEncodingException e) {
                LogUtil.logException("save cache error，UnsupportedEncodingException.", e);
            } finally {
                // The PrintWriter is closed first so its buffered text is flushed into the lower
                // streams before they are closed.
                ConnectionUtils.closeQuietly(printWriter);
                ConnectionUtils.closeQuietly(outputStreamWriter);
                ConnectionUtils.closeQuietly(fileOutputStream);
            }
        }
    }

    public CacheWriter(String content, File file, boolean encrypt) {
        this.encrypt = true;
        this.content = content;
        this.file = file;
        this.encrypt = encrypt;
    }
}
