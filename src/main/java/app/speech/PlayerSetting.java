/*
 * Plain holder of the AudioTrack parameters that are handed to the player's configure call; each
 * field stays 0 until it is set.
 */
package app.speech;

/**
 * 播放器配置
 */
public final class PlayerSetting {


    /**
     * 播放流类型比如媒体，音乐，闹铃
     */
    public int streamType;

    /**
     * 采样率 8000，16000
     */
    public int sampleRateInHz;

    /**
     * 通道数 单声道，立体声
     */
    public int channelConfig;

    /**
     * 量化精度 8bit，16bit
     */
    public int audioFormat;

    /**
     * 播放模式
     *
     * @see android.media.AudioTrack#MODE_STATIC
     * @see android.media.AudioTrack#MODE_STREAM
     */
    public int playMode;

    @Override
    public String toString() {
        // Names every field, for use in log lines.
        return "PlayerSetting{" + "streamType=" + streamType +
                ", sampleRateInHz=" + sampleRateInHz +
                ", channelConfig=" + channelConfig +
                ", audioFormat=" + audioFormat + ", playMode="
                + playMode + '}';
    }
}
