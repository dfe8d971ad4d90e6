package entityconfig;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import app.bravevel.gateway.SqliteDb;
import entityschema.ColumnProperty;

/** greenDAO's DaoConfig of a DAO class: its table name and properties. */
public final class EntityMarker {
    public final String tableName;
    public final ColumnProperty[] properties;

    @SuppressWarnings("unchecked")
    public EntityMarker(SqliteDb database, Class daoClass) {
        DaoConfig config = new DaoConfig(new StandardDatabase((SQLiteDatabase) database.database), daoClass);
        tableName = config.tablename;
        properties = new ColumnProperty[config.properties.length];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new ColumnProperty(config.properties[i]);
        }
    }
}
