package settings;

import database.Endpoint;

/** Columns of the project records table. */
public final class Settings {
    private Settings() {
    }

    /** The project id column. */
    public static final class MuxerCallback {
        public static final Endpoint endpoint = new Endpoint("projectId");
    }
}
