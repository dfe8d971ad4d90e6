package app.bravevel.gateway;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

import function.BooleanSource;
import java8.util.stream.a1_2;
import java8.util.stream.c1_2;
import java8.util.stream.d1_2;

public final class SqliteDb implements BooleanSource {

    public Object database;

    public SqliteDb(int mode) {
        if (mode != 1) {
            return;
        }
        new HashMap<>();
    }

    /**
     * database must be an SQLiteDatabase for the SQL methods but a c1_2 for getAsBoolean, so one
     * instance serves only one role.
     */
    public SqliteDb( Object database) {
        this.database = database;
    }

    public d1_2 compileStatement2(String sql) {
        return new d1_2(((SQLiteDatabase) database).compileStatement(sql));
    }

    public void execSql(String sql) {
        ((SQLiteDatabase) database).execSQL(sql);
    }

    public void endTransaction2() {
        ((SQLiteDatabase) database).endTransaction();
    }

    @Override
    public boolean getAsBoolean() {
        a1_2 source = (c1_2) database;
        return source.q.c(source.r);
    }
}
