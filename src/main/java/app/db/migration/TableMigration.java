/*
 * Rebuilds two entity tables so their schema matches the current entity definitions while keeping
 * the existing rows. migrate works in three stages, in a fixed order. First, each table's columns
 * that its entity also declares are copied into a NAME_TEMP table. Then both original tables are
 * dropped and recreated by MigrationUtils.createTables. Last, each temp table's rows are inserted
 * back and the temp table is dropped. Entity columns that the old table lacked get 0 when their
 * SQL type is INTEGER and are left out of the insert otherwise.
 */
package app.db.migration;

import android.content.Context;
import android.text.TextUtils;

import app.bravevel.gateway.SqliteDb;

import java.util.ArrayList;

import java8.util.stream.SqlHelper;

import dao.HveProjectBean;
import dao.MaterialsCutContentBean;
import dao.MigrationUtils;

import app.log.LogUtil;

import table.TableInfo;

public final class TableMigration extends MigrationUtils.BaseMigration {
    public TableMigration(Context context) {
        super(context);
    }

    // Copies the existing columns into temporary tables, recreates the schema and restores the data.
    @Override
    public final void migrate(SqliteDb sqliteDb) {
        // The bound of 2 in both loops must match this array's length. The DROP statements below
        // use literal table names, so adding a class here also needs a matching drop.
        Class[] clsArr = {MaterialsCutContentBean.class, HveProjectBean.class};
        for (int i = 0; i < 2; i++) {
            Class cls = clsArr[i];
            TableInfo tableInfo = new TableInfo(sqliteDb, cls);
            String tableName = tableInfo.tableName;
            // The temp name is the table name with _TEMP appended, e.g. FOO becomes FOO_TEMP. The
            // second loop builds the same name to find the table again.
            String tempTableName = tableName.concat("_TEMP");
            ArrayList columnNames = new ArrayList();
            StringBuilder createSql = androidx.appcompat.view.a_2.f("CREATE TABLE ", tempTableName, " (");
            String separator = "";
            for (int j = 0; j < tableInfo.columns.length; j++) {
                String columnName = tableInfo.columns[j].name;
                // Only entity columns that already exist in the old table are kept, so the INSERT
                // ... SELECT below never names a column the old table lacks. The column list is
                // read from the database again for each entity column.
                if (SqlHelper.getTableColumns(sqliteDb, tableName).contains(columnName)) {
                    columnNames.add(columnName);
                    String columnType;
                    try {
                        columnType = SqlHelper.sqlTypeOf(tableInfo.columns[j].type);
                    } catch (Exception e) {
                        LogUtil.logInfo("" + e.getMessage());
                        // If the type lookup throws, the message is logged and columnType is null,
                        // but the column is still kept in the column list.
                        columnType = null;
                    }
                    androidx.constraintlayout.core.state.c_2.f(createSql, separator, columnName, " ", columnType);
                    if (tableInfo.columns[j].primaryKey) {
                        createSql.append(" PRIMARY KEY");
                    }
                    // From the first kept column on, each later column is preceded by a comma.
                    separator = ",";
                }
            }
            createSql.append(");");
            sqliteDb.execSql(createSql.toString());
            // Every row is copied, with the same kept columns named on both sides so values line
            // up by position.
            sqliteDb.execSql("INSERT INTO " + tempTableName + " (" + TextUtils.join(",", columnNames) + ") SELECT " + TextUtils.join(",", columnNames) + " FROM " + tableName + ";");
        }
        sqliteDb.execSql(com.google.common.primitives.a_2.v("DROP TABLE ").append("IF EXISTS ").append("\"MATERIALS_CUT_CONTENT_BEAN\"").toString());
        sqliteDb.execSql(com.google.common.primitives.a_2.v("DROP TABLE ").append("IF EXISTS ").append("\"HVE_PROJECT_BEAN\"").toString());
        // Recreation must come after both drops and before the second loop, which inserts into the
        // newly created tables.
        MigrationUtils.createTables(sqliteDb);
        for (int i = 0; i < 2; i++) {
            Class cls2 = clsArr[i];
            TableInfo tableInfo2 = new TableInfo(sqliteDb, cls2);
            String tableName2 = tableInfo2.tableName;
            String tempTableName2 = tableName2.concat("_TEMP");
            ArrayList targetColumns = new ArrayList();
            ArrayList sourceColumns = new ArrayList();
            for (int j = 0; j < tableInfo2.columns.length; j++) {
                String columnName = tableInfo2.columns[j].name;
                // Here the filter is the temp table, which holds the old data. E.g. entity columns
                // ID, NAME, COUNT (INTEGER) and TITLE (TEXT) against a temp table with ID and NAME
                // give INSERT INTO T (ID,NAME,COUNT) SELECT ID,NAME,0 as COUNT FROM T_TEMP, with
                // TITLE left out.
                if (SqlHelper.getTableColumns(sqliteDb, tempTableName2).contains(columnName)) {
                    targetColumns.add(columnName);
                    sourceColumns.add(columnName);
                } else {
                    try {
                        // Integer columns missing from the old table are filled with 0
                        if (SqlHelper.sqlTypeOf(tableInfo2.columns[j].type).equals("INTEGER")) {
                            sourceColumns.add(new StringBuilder().append("0 as ").append(columnName).toString());
                            targetColumns.add(columnName);
                        }
                    } catch (Exception e) {
                        // A failed type lookup is only logged, and the column is then left out of
                        // the insert.
                        LogUtil.logInfo(e.getMessage());
                    }
                }
            }
            StringBuilder insertSql = new StringBuilder();
            insertSql.append("INSERT INTO ");
            insertSql.append(tableName2);
            insertSql.append(" (");
            insertSql.append(TextUtils.join(",", targetColumns));
            insertSql.append(") SELECT ");
            insertSql.append(TextUtils.join(",", sourceColumns));
            insertSql.append(" FROM ");
            insertSql.append(tempTableName2);
            insertSql.append(";");
            StringBuilder dropSql = com.google.common.primitives.a_2.y("DROP TABLE ", tempTableName2);
            // The insert runs before the temp table is dropped; if execSql throws here, the drop
            // below is never reached.
            sqliteDb.execSql(insertSql.toString());
            sqliteDb.execSql(dropSql.toString());
        }
    }
}
