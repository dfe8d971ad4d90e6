package dao;

import org.greenrobot.greendao.Property;

import app.bravevel.gateway.SqliteDb;

/** The video editor kit's greenDAO DAO of projects, under the name its migration uses. */
public final class HveProjectBean {
    public static final String TABLENAME = "HVE_PROJECT_BEAN";

    /** Properties of the entity, mapped to the table's columns. */
    public static class Properties {
        public static final Property ProjectId = new Property(0, String.class, "projectId", true, "PROJECT_ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property UpdateTime = new Property(2, Long.class, "updateTime", false, "UPDATE_TIME");
        public static final Property Duration = new Property(3, Long.class, "duration", false, "DURATION");
    }

    private HveProjectBean() {
    }

    /** Creates the table (optionally only when it doesn't exist yet). */
    public static void createTable(SqliteDb db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSql("CREATE TABLE " + constraint + "\"HVE_PROJECT_BEAN\" (\"PROJECT_ID\" TEXT PRIMARY KEY NOT NULL,\"NAME\" TEXT,\"UPDATE_TIME\" INTEGER,\"DURATION\" INTEGER);");
    }
}
