/*
 * Base class for request events: each instance gets a random UUID, is marked active, and starts
 * with an extras map holding IdentifierTag set to Default-HttpInterceptTag.
 */
package app.net.event;

import app.edit.EventTracker;
import app.json.JsonField;
import app.utils.AppUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * 使用处继承该类实现具体请求
 */
public abstract class InnerEvent {

    @JsonField(serialize = false)
    public final String uuid;

    /**
     * Always true, so EventDispatcher queues each event's callbacks to the main thread.
     */
    @JsonField(serialize = false)
    public final boolean retryable = true;

    /**
     * 能否发起请求，创建时为true
     */
    @JsonField(serialize = false)
    public boolean active = false;

    @JsonField(serialize = false)
    public EventTracker context;

    @JsonField(serialize = false)
    public String tag;

    /**
     * 事件描述
     */
    @JsonField(serialize = false)
    public String description;

    /**
     * 1002 by default; 1001 skips the connectivity check and runs on cachePool in EventDispatcher.
     */
    @JsonField(serialize = false)
    public int source = 1002;

    @Override
    public String toString() {
        return "[InnerEvent]";
    }

    @JsonField(serialize = false)
    public HashMap<String, Object> extras;

    public InnerEvent() {
        this.uuid = UUID.randomUUID().toString();
        this.active = true;
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put("IdentifierTag", "Default-HttpInterceptTag");
    }

    public final String getDescription() {
        return AppUtils.isNonEmpty(this.description) ? this.description : null;
    }
}
