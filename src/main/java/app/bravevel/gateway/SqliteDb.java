/*
 * Forwards compile, exec and endTransaction calls to an SQLiteDatabase held in database. As a
 * BooleanSupplier, it instead advances a spliterator by one element into a consumer. Which use is
 * valid depends on what the second constructor was given.
 */
package app.bravevel.gateway;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.HashMap;

import java8.util.Spliterator;
import java8.util.function.BooleanSupplier;
import java8.util.function.Consumer;

public final class SqliteDb implements BooleanSupplier {

    public Object database;

    public SqliteDb(int mode) {
        if (mode != 1) {
            return;
        }
        new HashMap<>();
    }

    /**
     * database must be an SQLiteDatabase for the SQL methods but {spliterator, sink} for getAsBoolean, so one
     * instance serves only one role.
     */
    public SqliteDb( Object database) {
        this.database = database;
    }

    /**
     * The statement is bound to this database; the caller decides when it is executed and closed.
     */
    public SQLiteStatement compileStatement2(String sql) {
        return ((SQLiteDatabase) database).compileStatement(sql);
    }

    public void execSql(String sql) {
        ((SQLiteDatabase) database).execSQL(sql);
    }

    /**
     * Ends the current transaction; it commits only if setTransactionSuccessful was called on it
     * first.
     */
    public void endTransaction2() {
        ((SQLiteDatabase) database).endTransaction();
    }

    @Override
    public boolean getAsBoolean() {
        // Expects a two-element array of {Spliterator, Consumer}. It returns true while an element
        // was handed to the consumer and false once exhausted, so repeated calls drain one element
        // each.
        Object[] pipeline = (Object[]) database;
        return ((Spliterator) pipeline[0]).tryAdvance((Consumer) pipeline[1]);
    }
}
