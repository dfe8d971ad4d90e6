/*
 * Response base whose subclasses report success, a string code and message.
 */
package app.net.event;

/**
 * 响应基础抽象类
 */
public abstract class InnerResponse {
    public long costTime;
    public boolean cancelled = false;

    abstract public boolean isSuccess();

    abstract public String getCode();

    abstract public String getMessage();
}
