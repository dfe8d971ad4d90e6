package app.audio.edit;

/**
 *
 * 音频编辑动作
 *
 */
public interface EditAction {

    /**
     * 执行此动作的条件
     *
     * @return boolean 是否可执行
     */
    boolean canExecute();

    /**
     * 执行编辑操作
     */
    void apply();

    /**
     * 取消当前编辑操作
     */
    void cancel();

    /**
     * 释放编辑资源
     */
    void release();
}
