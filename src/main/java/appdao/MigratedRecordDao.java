package appdao;

import org.greenrobot.greendao.Property;

import app.bravevel.gateway.SqliteDb;

/** The audio editor kit's greenDAO DAO of projects (table, properties, create). */
public final class MigratedRecordDao {
    public static final String TABLENAME = "HAE_PROJECT_BEAN";

    /** Properties of the entity, mapped to the table's columns. */
    public static class Properties {
        public static final Property ProjectId = new Property(0, String.class, "projectId", true, "PROJECT_ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property UpdateTime = new Property(2, Long.class, "updateTime", false, "UPDATE_TIME");
        public static final Property Duration = new Property(3, Long.class, "duration", false, "DURATION");
    }

    private MigratedRecordDao() {
    }

    /** Creates the table (optionally only when it doesn't exist yet). */
    public static void createTable(SqliteDb db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSql("CREATE TABLE " + constraint + "\"HAE_PROJECT_BEAN\" (\"PROJECT_ID\" TEXT PRIMARY KEY NOT NULL,\"NAME\" TEXT,\"UPDATE_TIME\" INTEGER,\"DURATION\" INTEGER);");
    }
}
