/*
 * Runs an FFmpeg command and then ends the conversion through the ConvertSession held by the
 * callback. On success it resolves a cache file for the session's file name and starts a writer
 * thread for the command's last argument. On cancel or failure it counts down the session's latch.
 * When a listener is present, session.finish is called on every path.
 */
package app.audio.convert;

import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegCmd;

import cache.CacheFiles;
import conversion.ConvertSession;

import wav.AudioWriter;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import media.bundle.StringBuilders;

import app.log.LogUtil;

import callbacks.ConvertListener;

/**
 * 音频格式转换任务
 */
public final class ConvertTask implements Runnable {
    public final String[] commandArgs;
    /**
     * run casts this to ConvertSession.ConvertCallback, which the constructor is the only one to
     * accept.
     */
    public final ConvertListener listener;

    public ConvertTask(String[] commandArgs, ConvertSession.ConvertCallback listener) {
        this.commandArgs = commandArgs;
        this.listener = listener;
    }

    @Override
    public void run() {
        int logLevel = FFmpegCmd.a;
        // A result of 0 counts as success and 3 as cancelled; any other value is a failure.
        int result = FFmpegCmd.run(commandArgs.length, commandArgs);
        // Without a listener the result is ignored and no latch is released.
        if (listener != null) {
            if (result == 0) {
                String sourceFile = commandArgs[commandArgs.length - 1];
                ConvertSession session = ((ConvertSession.ConvertCallback) listener).session;
                String cacheFile;
                try {
                    CacheFiles cacheFiles = CacheFiles.holder.instance;
                    cacheFile = cacheFiles.getCacheFilePath(session.fileName);
                } catch (IOException e) {
                    LogUtil.error("get the file cache file failed");
                    logLevel = FFmpegCmd.a;
                    CountDownLatch latch = session.latch;
                    if (latch != null) {
                        latch.countDown();
                    }
                    session.finish();
                    return;
                }
                StringBuilders.of("convertToWave time cost ").append(System.currentTimeMillis() - session.startTime)
                        .append(" ms");
                logLevel = LogUtil.level;
                // On success the latch is passed to the writer thread rather than counted down
                // here.
                new AudioWriter.WriteThread(sourceFile, cacheFile, session.latch).start();
                session.finish();
            } else {
                ConvertSession session = ((ConvertSession.ConvertCallback) listener).session;
                if (result == 3) {
                    LogUtil.info(StringBuilders.of("convert cancelled ").append(session.fileName).toString());
                    CountDownLatch latch = session.latch;
                    if (latch != null) {
                        latch.countDown();
                    }
                    session.finish();
                } else {
                    LogUtil.error(StringBuilders.of("convert failed ").append(session.fileName).toString());
                    CountDownLatch latch = session.latch;
                    if (latch != null) {
                        latch.countDown();
                    }
                    session.finish();
                }
            }
        }
        logLevel = FFmpegCmd.a;
    }

}
