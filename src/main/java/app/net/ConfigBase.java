package app.net;

/** Base of the engine's configs: the kind number its subclasses fix. */
public class ConfigBase {
    public final int kind;

    public ConfigBase(int kind) {
        this.kind = kind;
    }
}
