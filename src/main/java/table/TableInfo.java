package table;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import app.bravevel.gateway.SqliteDb;

/** A DAO class's table as greenDAO's DaoConfig reads it: table name and columns. */
public final class TableInfo {
    public final String tableName;
    public final Column[] columns;

    @SuppressWarnings("unchecked")
    public TableInfo(SqliteDb database, Class daoClass) {
        DaoConfig config = new DaoConfig(new StandardDatabase((SQLiteDatabase) database.database), daoClass);
        tableName = config.tablename;
        columns = new Column[config.properties.length];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new Column(config.properties[i]);
        }
    }

    /** One column: its SQL name, Java type and whether it is the primary key. */
    public static final class Column {
        public final String name;
        public final Class<?> type;
        public final boolean primaryKey;

        Column(Property property) {
            name = property.columnName;
            type = property.type;
            primaryKey = property.primaryKey;
        }
    }
}
