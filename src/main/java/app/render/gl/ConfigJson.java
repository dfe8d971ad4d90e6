package app.render.gl;

/** A material's config.json: read to check that an unpacked material is well formed. */
public class ConfigJson {
    public String name;
    public String type;
}
