package app.edit;

/** A tag's report configs by type (oper, maint, diffprivacy); ConfigHolder holds them. */
public abstract class ConfigGroup {
    public abstract EventConfig getConfig(String type);
}
