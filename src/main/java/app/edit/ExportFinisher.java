/*
 * Runs on its own thread to finish an export. It waits on the stop latch, stops and releases the
 * recorder and encoders, and then counts finished tracks through the listener's muxer render. The
 * call that brings the count up to the track count does the rest of the work. With more than one
 * track, that work starts by merging the per-track segment files into one MPEG-4 file, after
 * checking free space, and then deleting the segments. The finishing call then registers the
 * output in MediaStore, reports success or an error code to the export callback, schedules a
 * StopExportTask and restores editor state. The stopped flag is checked before the wait and again
 * after the release steps.
 */
package app.edit;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import app.analytics.event.ExportEvent;
import app.analytics.event.MaterialInfoEvent;
import app.editor.preload.ExportCallback;
import app.editor.preload.StopExportTask;
import app.log.LogUtil;
import app.log.MediaFormats;
import app.log.SampleCopyTask;
import app.log.SampleCopyTaskAlt;
import app.log.SegmentIndexComparator;
import app.utils.AppUtils;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.engine.extractor.HmcMediaExtractor;
import com.huawei.hms.videoeditor.sdk.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ExportFinisher implements Runnable {
    public final ExportSession session;

    public ExportFinisher(final ExportSession exportSession) {
        session = exportSession;
    }

    @Override
    public void run() {
        // Gives the thread a fixed name so it can be recognised in thread dumps.
        Thread.currentThread().setName("R_A_Stop");
        final ExportSession exportSession = this.session;
        if (!exportSession.stopped) {
            try {
                // An interrupt is only logged, and the release steps still run, so resources are
                // freed even if the wait is cut short.
                exportSession.stopLatch.await();
            } catch (InterruptedException e) {
                LogUtil.logInfo("wait interrupted");
            }
            exportSession.recorder.stop();
            exportSession.recorder.release();
            exportSession.encoder.release();
            // The audio encoder is optional and is skipped when absent.
            if (exportSession.audioEncoder != null) {
                exportSession.audioEncoder.d();
            }
            ExportSession.Listener listener = exportSession.errorState.listener;
            int logLevel;
            // This label lets the editor-gone case leave the whole block with break finish, which
            // skips the callback, the StopExportTask and the editor restore.
            finish:
            if (listener != null && !exportSession.stopped) {
                com.huawei.hms.videoeditor.sdk.b.a_2 muxerRender = ((com.huawei.hms.videoeditor.sdk.b.b_2) listener).a;
                if (muxerRender != null) {
                    logLevel = LogUtil.DEFAULT_VALUE;
                    // Each finishing track bumps the shared counter, and only the call whose bump
                    // reaches the track count goes on. With 2 tracks, the first call sees 1 and
                    // does nothing; the second sees 2 and merges.
                    int finishedCount = muxerRender.f.addAndGet(1);
                    com.huawei.hms.videoeditor.sdk.b owner = muxerRender.this$0;
                    int trackCount = owner.a;
                    if (finishedCount >= trackCount) {
                        // This output path is used as is for a single track and is the merge
                        // target for several tracks.
                        String path = muxerRender.a;
                        int segment;
                        // With one track there is nothing to merge, so the result is success (-1)
                        // at once.
                        if (trackCount != 1) {
                            LogUtil.logDebug("start Mux");
                            // This is the directory that holds the per-track segment files.
                            String paramString = muxerRender.m;
                            File fileDir = new File(paramString);
                            List<String> listFiles = new ArrayList<>();
                            // Result codes: 2 when the segment directory cannot be listed or the
                            // merge fails, 3 when free space is short, -1 on success. A non-negative code is later
                            // passed to onError.
                            if (fileDir.listFiles() == null) {
                                segment = 2;
                            } else {
                                long length = 0;
                                File[] strArr = fileDir.listFiles();
                                if (strArr != null) {
                                    // Paths are collected while the list has no more than
                                    // trackCount entries, so up to trackCount+1 are kept. With 2
                                    // tracks, paths are added at sizes 0, 1 and 2. On a fourth
                                    // file the loop breaks, after that file's length has already
                                    // been added to the total.
                                    for (File file : strArr) {
                                        length += file.length();
                                        try {
                                            if (listFiles.size() <= trackCount) {
                                                listFiles.add(file.getCanonicalPath());
                                            } else {
                                                break;
                                            }
                                        } catch (IOException e) {
                                            LogUtil.logWarn("Get File Path Error");
                                        }
                                    }
                                }
                                // Free space starts at Long.MAX_VALUE, so if the disk query fails,
                                // the space check passes.
                                long blockSize = Long.MAX_VALUE;
                                File dir = Environment.getExternalStorageDirectory();
                                try {
                                    String str = dir.getCanonicalPath();
                                    StatFs statFs = new StatFs(str);
                                    long l2 = statFs.getBlockSizeLong();
                                    long l3 = statFs.getAvailableBlocksLong();
                                    // Available bytes are blocks times block size. For example,
                                    // 1000 blocks of 4096 bytes give 4,096,000 bytes.
                                    blockSize = l3 * l2;
                                } catch (IOException e) {
                                    LogUtil.logInfo("Get Disk Size Failed");
                                }
                                // The summed segment sizes must fit in free space; otherwise the
                                // result is 3 and no merge is attempted.
                                if (blockSize < length) {
                                    segment = 3;
                                } else {
                                    // The merge writes segments in the order this comparator
                                    // gives, built with the segment directory path.
                                    Collections.sort(listFiles, new SegmentIndexComparator(paramString));
                                    // mkdirs also returns false when the directory already exists,
                                    // so this warning can appear even when the path is usable.
                                    if (!new File(path).getParentFile().mkdirs()) {
                                        LogUtil.logWarn("mk Failed");
                                    }
                                    boolean mergeFailed = false;
                                    if (listFiles.size() != 0) {
                                        MediaMuxer muxer = null;
                                        boolean bol = false;
                                        int audioTrack = -1;
                                        int videoTrack = -1;
                                        long audioOffset = 0;
                                        File outFile = new File(path);
                                        try {
                                            muxer = new MediaMuxer(outFile.getCanonicalPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                                        } catch (IOException e) {
                                            com.google.common.primitives.a_2.w(e, new StringBuilder());
                                        }
                                        // If the muxer could not be created, no segment is read,
                                        // and the !bol check below marks the merge as failed.
                                        int max = muxer != null ? listFiles.size() : 0;
                                        HmcMediaExtractor videoExtractor = null;
                                        HmcMediaExtractor audioExtractor = null;
                                        for (int i = 0; i < max; i++) {
                                            String pathStr = listFiles.get(i);
                                            File file = new File(pathStr);
                                            try {
                                                videoExtractor = new HmcMediaExtractor();
                                                audioExtractor = new HmcMediaExtractor();
                                                // Two extractors are opened on the same file so the
                                                // audio and video copy tasks each read through their
                                                // own extractor.
                                                videoExtractor.j(file.getCanonicalPath());
                                                audioExtractor.j(file.getCanonicalPath());
                                                MediaFormat videoTrackFormat = MediaFormats.selectTrack(videoExtractor, "video/", true);
                                                MediaFormat audioTrackFormat = MediaFormats.selectTrack(audioExtractor, "audio/", true);
                                                // A segment with no video track is skipped. Its
                                                // extractors are still released by the finally
                                                // block.
                                                if (videoTrackFormat == null) {
                                                    continue;
                                                }
                                                // Tracks are added and the muxer started only for the first usable segment
                                                if (!bol && muxer != null) {
                                                    videoTrack = muxer.addTrack(videoTrackFormat);
                                                    if (audioTrackFormat != null) {
                                                        audioTrack = muxer.addTrack(audioTrackFormat);
                                                    }
                                                    muxer.start();
                                                    bol = true;
                                                }
                                                MediaCodec.BufferInfo videoInfo = new MediaCodec.BufferInfo();
                                                MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
                                                int maxVideoSize = videoTrackFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                                                // The latch count equals the number of copy tasks
                                                // submitted below: 2 when an audio track exists in
                                                // the muxer, otherwise 1.
                                                int latchCount = audioTrackFormat != null && audioTrack >= 0 ? 2 : 1;
                                                CountDownLatch latch = new CountDownLatch(latchCount);
                                                // audioTrack >= 0 only if the first usable segment
                                                // had audio. Audio in later segments is not copied
                                                // when the muxer has no audio track.
                                                if (audioTrackFormat != null && audioTrack >= 0) {
                                                    int maxAudioSize = audioTrackFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                                                    ByteBuffer audioBuffer = ByteBuffer.allocate(maxAudioSize);

                                                    TaskExecutor.execute(new SampleCopyTask(audioExtractor, audioBuffer, audioInfo, audioOffset, muxer, audioTrack, latch));
                                                }
                                                ByteBuffer videoByteBuffer = ByteBuffer.allocate(maxVideoSize);
                                                // Both tasks receive the same audioOffset, which is
                                                // the running time base for this segment.
                                                TaskExecutor.execute(new SampleCopyTaskAlt(videoExtractor, videoByteBuffer, videoInfo, audioOffset, muxer, videoTrack, latch));
                                                try {
                                                    // Waiting here keeps segments in order and keeps
                                                    // both extractors open until copying ends, because
                                                    // the finally block releases them.
                                                    latch.await();
                                                } catch (InterruptedException e) {
                                                    LogUtil.logWarn("InterruptedException Error");
                                                }
                                                // The next segment's offset is taken from videoInfo
                                                // as the video copy task left it.
                                                audioOffset = videoInfo.presentationTimeUs;
                                            } catch (IOException e) {
                                                // An IOException marks the whole merge as failed,
                                                // but the loop goes on to the next segment.
                                                LogUtil.logWarn("Muxer Error");
                                                mergeFailed = true;
                                            } finally {
                                                if (videoExtractor != null) {
                                                    videoExtractor.g();
                                                }
                                                if (audioExtractor != null) {
                                                    audioExtractor.g();
                                                }
                                            }
                                        }
                                        // MediaMuxer.stop throws IllegalStateException if start
                                        // was never called, which happens when no segment had
                                        // video. Release still runs in that case.
                                        if (!bol) {
                                            mergeFailed = true;
                                        }
                                        if (muxer != null) {
                                            try {
                                                muxer.stop();
                                            } catch (IllegalStateException e) {
                                                LogUtil.logInfo("Muxer Stop Error");
                                                mergeFailed = true;
                                            }
                                            muxer.release();
                                        }
                                    }
                                    // Segment files are deleted after the merge attempt, on
                                    // success and on failure alike.
                                    File[] files = fileDir.listFiles();
                                    if (strArr != null) {
                                        for (File file : files) {
                                            if (!file.delete()) {
                                                LogUtil.logWarn("Delete Failed");
                                            }
                                        }
                                    }
                                    // One failure anywhere gives 2. For example, if one segment is
                                    // unreadable, the result is 2 even though the others were
                                    // merged.
                                    segment = mergeFailed ? 2 : -1;
                                }
                            }
                        } else {
                            segment = -1;
                        }
                        logLevel = LogUtil.DEFAULT_VALUE;
                        final int transCode = segment;
                        // Reports progress as full duration out of full duration before the file
                        // is registered.
                        if (muxerRender.c != null) {
                            muxerRender.c.onProgress(muxerRender.l, muxerRender.l);
                        }
                        final long fileDuration;
                        int fileWidth = muxerRender.j;
                        int fileHeight = muxerRender.k;
                        fileDuration = muxerRender.l;
                        Uri uri = null;
                        // Registration is skipped when the path is empty or the file is absent. In
                        // that case uri stays null, and onSuccess can still receive null.
                        if (AppUtils.isEmptyPath(path)) {
                            LogUtil.logInfo("filePath is Null");
                        } else {
                            File fileNew = new File(path);
                            if (fileNew.exists()) {
                                try {
                                    ContentValues context = FileUtil.f(fileNew, fileWidth, fileHeight, fileDuration);
                                    ContentResolver resolver = HVEEditorLibraryApplication.getContext().getContentResolver();
                                    if (resolver != null) {
                                        // The content Uri returned by insert is the one later
                                        // passed to onSuccess. A media scan broadcast is also sent
                                        // for the file.
                                        uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, context);
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        intent.setData(Uri.fromFile(fileNew));
                                        HVEEditorLibraryApplication.getContext().sendBroadcast(intent);
                                    }
                                } catch (IOException e) {
                                    // If building the values fails, the scan broadcast is still
                                    // sent, but uri stays null.
                                    LogUtil.logInfo("Notify video file Failed");

                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(fileNew));
                                    HVEEditorLibraryApplication.getContext().sendBroadcast(intent);
                                }
                            } else {
                                LogUtil.logInfo("file is not exits");
                            }
                        }
                        ExportCallback callback = muxerRender.c;
                        Reference<HuaweiVideoEditor> playerReference = muxerRender.b;
                        if (callback != null) {
                            // If the editor has already been collected, break finish skips the
                            // callback, the StopExportTask and the editor restore.
                            HuaweiVideoEditor editor = playerReference.get();
                            if (editor == null) {
                                break finish;
                            }
                            ExportEvent exportEvent = ExportEvent.getCachedEvent(editor.a);
                            // A code of -1 means success. A code of 2 or 3 is passed to onError.
                            if (transCode < 0) {
                                if (exportEvent != null) {
                                    exportEvent.recordExport(muxerRender.e, muxerRender.d, true, editor);
                                }
                                muxerRender.c.onSuccess(uri);
                            } else {
                                if (exportEvent != null) {
                                    exportEvent.recordExport(muxerRender.e, muxerRender.d, false, editor);
                                }
                                muxerRender.c.onError(transCode, "Export Error");
                            }
                        }
                        // This runs only on the call that finished the last track, after the
                        // callback, whether the export succeeded or failed.
                        TaskExecutor.execute(new StopExportTask(owner));
                        HuaweiVideoEditor playerObj = playerReference.get();
                        // These editor calls run only while the editor reference still resolves.
                        if (playerObj != null) {
                            playerObj.z(false);
                            playerObj.a(muxerRender.h, muxerRender.i);
                            MaterialInfoEvent.reportMaterials(playerObj, muxerRender.d);
                        }
                    }
                }
            }
            logLevel = LogUtil.DEFAULT_VALUE;
        }
    }
}
