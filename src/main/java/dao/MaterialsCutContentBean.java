package dao;

import org.greenrobot.greendao.Property;

import app.bravevel.gateway.SqliteDb;

/** The video editor kit's greenDAO DAO of cut-content materials, under the name its migration uses. */
public final class MaterialsCutContentBean {
    public static final String TABLENAME = "MATERIALS_CUT_CONTENT_BEAN";

    /** Properties of the entity, mapped to the table's columns. */
    public static class Properties {
        public static final Property ContentId = new Property(0, String.class, "contentId", true, "CONTENT_ID");
        public static final Property ContentName = new Property(1, String.class, "contentName", false, "CONTENT_NAME");
        public static final Property DownloadState = new Property(2, Integer.class, "downloadState", false, "DOWNLOAD_STATE");
    }

    private MaterialsCutContentBean() {
    }

    /** Creates the table (optionally only when it doesn't exist yet). */
    public static void createTable(SqliteDb db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSql("CREATE TABLE " + constraint + "\"MATERIALS_CUT_CONTENT_BEAN\" (\"CONTENT_ID\" TEXT PRIMARY KEY NOT NULL,\"CONTENT_NAME\" TEXT,\"DOWNLOAD_STATE\" INTEGER);");
    }
}
