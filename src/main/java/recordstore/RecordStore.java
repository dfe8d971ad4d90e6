package recordstore;

import material.MaterialItem;
import quarimex.MaterialRepository;
import records.MaterialRecord;

/** Keeps downloaded materials in the material repository. */
public final class RecordStore {
    private RecordStore() {
    }

    public void insert(MaterialRecord record) {
        MaterialItem item = new MaterialItem();
        item.id = record.materialId;
        item.name = record.materialName;
        item.type = record.type;
        item.path = record.localPath;
        item.sourceUrl = record.downloadUrl;
        item.thumbnail = record.previewImageUrl;
        new MaterialRepository().saveMaterial(item);
    }

    public static final class Holder {
        public static final RecordStore INSTANCE = new RecordStore();
    }
}
