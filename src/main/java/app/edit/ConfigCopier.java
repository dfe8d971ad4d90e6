/*
 * Builds a new ConfigSnapshot from a MediaEntry on each call by assigning eight fields one by one:
 * name, path, id, url, MIME type, label, format and description.
 */
package app.edit;

public final class ConfigCopier {
    public final MediaEntry source;

    public ConfigCopier(final MediaEntry fileAsset) {
        source = fileAsset;
    }

    /**
     * Fields are copied by plain assignment, so if source fields are reassigned later, a snapshot
     * already returned does not change.
     */
    public final ConfigSnapshot toSnapshot() {
        ConfigSnapshot snapshot = new ConfigSnapshot();
        snapshot.name = source.name;
        snapshot.path = source.path;
        snapshot.id = source.id;
        snapshot.url = source.url;
        snapshot.mimeType = source.mimeType;
        snapshot.label = source.label;
        snapshot.format = source.format;
        snapshot.description = source.description;
        return snapshot;
    }
}
