package app.audio.model;

/**
 * 标志选项配置
 */
public final class FlagOptions {
    /**
     * 是否启用
     */
    public boolean enabled;
}
