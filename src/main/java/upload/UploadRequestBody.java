/*
 * Streams one or more files as an HTTP request body, each from its own start offset up to its
 * recorded size. The constructor adds up every file's remaining bytes into contentLength, which
 * writeTo later divides by to turn the task's running sentBytes into a percentage. writeTo copies
 * each file in chunks of at most 1 MiB into the output and reports progress after each chunk. It
 * also records timing on the task, and any failure during a file is rethrown as an IOException
 * subtype.
 */
package upload;

import android.text.TextUtils;

import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.network.file.core.Constants;
import com.huawei.hms.network.file.core.FileManagerException;
import com.huawei.hms.network.httpclient.RequestBody;

import text.TextBuilder;
import processing.ProcessorCallback;
import util.FileHelper;
import request.UploadFile;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UploadRequestBody extends RequestBody {
    public final UploadTask task;
    /**
     * The files to be uploaded.
     */
    public ArrayList<UploadFile> files;

    /**
     * This field is used to store the length of the request body.
     */
    public long contentLength;

    public final ProcessorCallback progressCallback;

    public UploadRequestBody(UploadTask task, List<UploadFile> curFiles, ProcessorCallback progressCallback) {
        this.task = task;
        this.progressCallback = progressCallback;
        this.files = new ArrayList<>();
        this.contentLength = 0;
        if (!FileHelper.isEmpty(curFiles)) {
            files.addAll(curFiles);
            for (UploadFile file : files) {
                file.getClass();
                // Only the bytes from startPos onward count: fileSize 3,000,000 with startPos
                // 1,000,000 adds 2,000,000, and a second file of 500 bytes from 0 brings the total
                // to 2,000,500.
                contentLength += file.fileSize - file.startPos;
            }
        }
    }

    public static void validateFile(UploadFile file){
        // A null entry throws NullPointerException here, before the existence check.
        file.getClass();
        if (!new java.io.File(file.filePath).isFile()) throw new FileManagerException(Constants.ErrorCode.TASK_UPLOAD_PARAMS_COMMON_ERROR, "no file " + file.filePath);
    }

    @Override
    public String contentType() {
        Map<String, String> headerMap = Collections.unmodifiableMap(task.a.headers);
        String type = "application/octet-stream";
        // The body type is the Content-Type header from the task's header map when that header is
        // present and non-empty, and application/octet-stream otherwise.
        if (headerMap.isEmpty() || TextUtils.isEmpty(headerMap.get("Content-Type"))) {
            return type;
        } else {
            return headerMap.get("Content-Type");
        }
    }

    @Override
    public void writeTo(OutputStream bufferedSink) throws IOException {
        final String TAG = "UploadRequestBody";
        TextBuilder.debug(TAG, "UploadRequestBody writeTo");
        long startTime = System.currentTimeMillis();
        // Records the time between the task's start and the moment body writing begins.
        task.elapsedTime = startTime - task.startTime;
        int fileIndex = 0;
        for (UploadFile file : files) {
            // A null file throws NullPointerException outside the try, so it is not converted like
            // the other failures.
            file.getClass();
            if (file.startPos<0) {
                TextBuilder.warn(TAG, "upload file startPos is " + file.startPos + " < 0");
            }
            fileIndex++;
            long length = file.fileSize - file.startPos;
            // The buffer is sized to the remaining bytes but capped at 1 MiB, so a 2,000,000-byte
            // remainder is read in chunks of 1,048,576 and 951,424.
            if (length>1048576){
                length=1048576;
            }
            int bufferSize = (int) length;
            TextBuilder.info(TAG, "writeTo file-" + fileIndex + ",fileInfo:" + file);
            java.io.RandomAccessFile input = null;
            try {
                if (length > 0) {
                    byte[] tmpBytes = new byte[bufferSize];
                    // The file must still exist as a regular file at write time, or the resulting
                    // FileManagerException is wrapped in an IOException below.
                    validateFile(file);
                    input = new java.io.RandomAccessFile(file.filePath, "r");
                    input.seek(file.startPos);
                    for (long left = file.fileSize - file.startPos; left > 0; ) {
                        int read = input.read(tmpBytes, 0, (int) Math.min(bufferSize, left));
                        // A negative read means the file ended before fileSize, so the body would
                        // be shorter than the declared contentLength.
                        if (read < 0) throw new java.io.EOFException("file shorter than fileSize: " + file);
                        bufferedSink.write(tmpBytes, 0, read);
                        left -= read;
                        // sentBytes keeps growing across all files in this body, so with 2,000,500
                        // total bytes, the first 1,048,576-byte chunk reports 104,857,600 /
                        // 2,000,500 = 52 percent.
                        task.sentBytes += read;
                        if (progressCallback != null) progressCallback.onProgress(task, new download.Progress((int) (task.sentBytes * 100 / contentLength), contentLength, task.sentBytes, 0));
                    }
                } else {
                    TextBuilder.error(TAG,
                            "startPos is greater than or equal to fileSize,fileInfo:" + file);
                    throw new FileManagerException(Constants.ErrorCode.TASK_UPLOAD_PARAMS_COMMON_ERROR,
                            "startPos is greater than or equal to fileSize");
                }
            } catch (FileManagerException ex) {
                TextBuilder.errorWithThrowable(TAG, "upload failed FileManagerException,convert to IOException", ex);
                IOException exception = new IOException(ex);
                throw exception;
            } catch (RuntimeException ex) {
                TextBuilder.errorWithThrowable(TAG, "upload failed RuntimeException,convert to InterruptedIOException", ex);
                InterruptedIOException exception = new InterruptedIOException(ex.getMessage());
                throw exception;
            } catch (Exception ex) {
                TextBuilder.errorWithThrowable(TAG, "upload failed Exception,convert to InterruptedIOException", ex);
                String message = StringUtils.anonymizeMessage(ex.getMessage());
                InterruptedIOException exception = new InterruptedIOException(message);
                throw exception;
            } finally {
                FileHelper.close(input);
                // Runs after every file and measures from the single startTime, so once writing
                // ends it holds the time for the whole body.
                task.totalTime = System.currentTimeMillis() - startTime;
            }
        }
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

}
