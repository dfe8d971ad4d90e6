/*
 * Immutable description of one synthesis request. It holds the text, locale, type and task id,
 * plus flags for external playback, stream printing and flush mode, all fixed at construction.
 */
package app.speech;

/**
 * 事件对象
 */
public final class TtsEvent {
    /**
     * 需要合成的文本
     */
    public final String text;
    /**
     * 语言信息
     */
    public final String locale;

    /**
     * 合成类型
     */
    public final int type;

    /**
     * 任务ID
     */
    public final String taskId;

    /**
     * 是否外部播放
     */
    public final boolean externalPlayback;
    /**
     * 是否打印音频流
     */
    public final boolean printStream;

    public final boolean flushMode;

    /**
     * Arguments are stored as given, and none is checked for null.
     */
    public TtsEvent(
            String text,
            String locale,
            int type,
            String taskId,
            boolean externalPlayback,
            boolean printStream,
            boolean flushMode
    ) {
        this.text = text;
        this.locale = locale;
        this.type = type;
        this.taskId = taskId;
        this.externalPlayback = externalPlayback;
        this.printStream = printStream;
        this.flushMode = flushMode;
    }

    @Override
    public String toString() {
        // The full text is included, so long requests produce long log lines.
        return "TtsEvent{text='" + text + '\'' +
                ", locale='" + locale + '\'' +
                ", type='" + type + '\'' +
                ", taskId='" + taskId + '\'' +
                ", externalPlayback=" + externalPlayback + ", printStream="
                + printStream + ", isFlushMode=" + flushMode + '}';
    }
}
