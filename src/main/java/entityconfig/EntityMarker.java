package entityconfig;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import app.bravevel.gateway.SqliteDb;

/** greenDAO's DaoConfig of a DAO class: its table name and properties. */
public final class EntityMarker {
    public final String tableName;
    public final Property[] properties;

    @SuppressWarnings("unchecked")
    public EntityMarker(SqliteDb database, Class daoClass) {
        DaoConfig config = new DaoConfig(new StandardDatabase((SQLiteDatabase) database.database), daoClass);
        tableName = config.tablename;
        properties = config.properties;
    }
}
