package app.materials2;

import material.MaterialItem;
import quarimex.MaterialRepository;

/** The same re-download, for a stale material found while a list is refreshed. */
public final class MaterialRefreshCallback extends MaterialDownloadCallback {
    public MaterialRefreshCallback(MaterialItem item, MaterialRepository repository) {
        super(item, repository);
    }
}
