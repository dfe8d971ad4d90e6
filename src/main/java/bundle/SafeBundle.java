package bundle;

import android.os.Bundle;

/** Reads fragment arguments without failing on missing arguments: absent values read as null or 0. */
public final class SafeBundle {
    private final Bundle bundle;

    public SafeBundle(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    /** The column type the page was opened with ("columnType"). */
    public int getColumnType() {
        return bundle.getInt("columnType");
    }
}
