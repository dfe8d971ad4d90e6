/*
 * Serves one AudioFrame's bytes to MediaPlayer through the MediaDataSource random-read interface,
 * and clamps each read to the end of the array.
 */
package app.speech;

import android.media.MediaDataSource;

import androidx.annotation.RequiresApi;

import app.log.LogUtil;

/**
 * 给MediaPlayer使用数据源
 */
@RequiresApi(api = 23)
public final class ByteArrayMediaSource extends MediaDataSource {
    /**
     * 数据源
     */
    public final AudioFrame source;

    public ByteArrayMediaSource(AudioFrame byteArray) {
        this.source = byteArray;
    }

    /**
     * 读取指定位置开始的数据
     *
     * @param position 读取起始位置
     * @param buffer   读取数据放的地方
     * @param offset   读取数据时的偏移
     * @param size     读取多少字节
     * @return 实际读取的字节数，超出数据末尾时为-1
     */
    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= source.getData().length) {
            return -1;
        }
        // The check above keeps position below the array length, so the cast to int cannot
        // truncate. Example: with length 100, position 90 and size 20, endIndex is 110, size is
        // cut to 10, and bytes 90 to 99 are copied.
        int endIndex = (int) position + size;
        if (endIndex > source.getData().length) {
            size -= (endIndex - source.getData().length);
        }
        System.arraycopy(source.getData(), (int) position, buffer, offset, size);
        return size;
    }

    /**
     * 长度信息
     *
     * @return 数据长度
     */
    @Override
    public long getSize() {
        return source.getData().length;
    }

    /**
     * 播放结束后，mediaplayer会调用close方法
     */
    @Override
    public void close() {
        LogUtil.logDebug("close");
    }
}
