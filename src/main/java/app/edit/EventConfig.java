package app.edit;

import java.util.Map;

public final class EventConfig {
    public String sessionId;

    public String category;

    public String description;

    public String name;

    // the report's stored ids: pn, then versionName as the uuid, versionCode as the upid
    public String pn;

    public String versionName;

    public String versionCode;

    public String path;

    public int priority;

    public boolean active;

    public boolean enabled;

    public boolean flagB;

    public String appVersion;

    public String region;

    public long timestamp;

    public int retryCount;

    public Map<String, String> extras;

    public String source;

    public ExportOptions settings=new ExportOptions();

    public EventConfig(EventConfig eventConfig) {
        this.settings = eventConfig.settings;
        this.active = eventConfig.active;
        this.category = eventConfig.category;
        this.description = eventConfig.description;
        this.name = eventConfig.name;
        this.path = eventConfig.path;
        this.region = eventConfig.region;
        this.appVersion = eventConfig.appVersion;
        this.flagB = eventConfig.flagB;
        this.priority = eventConfig.priority;
        this.retryCount = eventConfig.retryCount;
        this.enabled = eventConfig.enabled;
        this.extras = eventConfig.extras;
        this.timestamp = eventConfig.timestamp;
        this.source = eventConfig.source;
    }

    public EventConfig() {
        this.name = "";
        this.path = "";
        this.region = "";
        this.appVersion = "";
        this.enabled = false;
        this.timestamp = 0;
    }
}
