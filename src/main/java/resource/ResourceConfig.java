package resource;

/** One resource entry of an effect template's config.json: its type and its path in the template folder. */
public final class ResourceConfig {
    public final String type;
    public final String path;

    public ResourceConfig(String type, String path) {
        this.type = type;
        this.path = path;
    }
}
