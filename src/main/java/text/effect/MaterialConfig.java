package text.effect;

/** A text template's config.json, read before the template is applied. */
public final class MaterialConfig {
    public String name;
    public int version;
    public String type;

    public String getType() {
        return type;
    }
}
