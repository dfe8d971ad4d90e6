package schema;

import property.Key;

/** The columns of the stored materials table. */
public final class MaterialTable {
    private MaterialTable() {
    }

    public static final class KeyHolder {
        /** Materials are stored under their content id. */
        public static final Key CONTENT_ID = new Key("id");
    }
}
