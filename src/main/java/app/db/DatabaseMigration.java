/*
 * Rebuilds the tables of two DAOs during an upgrade and carries their rows across. The first loop
 * copies each table into a "_TEMP" table that keeps only the entity properties the old table
 * already has. Two fixed tables are then dropped and DaoRegistry recreates every table. The second
 * loop copies rows back from each temp table, filling missing INTEGER columns with 0, and drops
 * the temp table. Both loops go over the same class list, and the second depends on the temp
 * tables the first created.
 */
package app.db;

import android.content.Context;
import android.text.TextUtils;

import app.bravevel.gateway.SqliteDb;
import app.utils.AppUtils;
import appdao.DaoRegistry;
import appdao.MigratedEntityDao;
import appdao.MigratedRecordDao;
import entityconfig.EntityMarker;
import org.greenrobot.greendao.Property;
import app.log.LogUtil;

import java8.util.stream.SqlHelper;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseMigration extends DaoRegistry.UpgradeHelper {
  public DatabaseMigration(Context context) {
    super(context);
  }

  @Override
  public void migrate(SqliteDb database) {
    final Class[] daoList = new Class[] {MigratedEntityDao.class, MigratedRecordDao.class};
    for (Class clazz : daoList) {
      EntityMarker entityMarker = new EntityMarker(database, clazz);
      String tableName = entityMarker.tableName;
      String tempTableName = tableName + "_TEMP";
      List<String> columns = new ArrayList<>();
      // prefix starts empty and becomes "," after the first kept column, so commas appear only
      // between column definitions.
      StringBuilder createSql = new StringBuilder("CREATE TABLE ").append(tempTableName).append(" (");
      String prefix = "";
      for (int i = 0; i < entityMarker.properties.length; i++) {
        Property columnDef = entityMarker.properties[i];
        String colName = columnDef.columnName;
        List<String> currentColumns = SqlHelper.getTableColumns(database, tableName);
        // Only properties whose column exists in the old table are kept. If the entity declares
        // ID, NAME and DURATION but the table lacks DURATION, the temp table gets only ID and
        // NAME.
        if (currentColumns.contains(colName)) {
          columns.add(colName);
          String typeString = null;
          try {
            typeString = SqlHelper.sqlTypeOf(entityMarker.properties[i].type);
          } catch (Exception e) {
            LogUtil.log(e.getMessage() + "");
          }
          createSql.append(prefix).append(colName).append(" ").append(typeString);
          if (entityMarker.properties[i].primaryKey) {
            createSql.append(" PRIMARY KEY");
          }
          prefix = ",";
        }
      }

      // If no property matched, the statement ends up with an empty column list, which SQLite
      // rejects by throwing an exception.
      createSql.append(");");
      database.execSql(createSql.toString());

      // The same column list is used on both sides, so values land in identically named columns.
      String insertSql = "INSERT INTO " + tempTableName + " (" + TextUtils.join(",", columns) + ") " +
                         "SELECT " + TextUtils.join(",", columns) + " FROM " + tableName + ";";
      database.execSql(insertSql);
    }

    // IF EXISTS keeps these drops from failing when the tables are absent.
    database.execSql(AppUtils.newStringBuilder("DROP TABLE ").append("IF EXISTS ")
                            .append("\"MATERIALS_CUT_CONTENT_BEAN\"").toString());
    database.execSql(AppUtils.newStringBuilder("DROP TABLE ").append("IF EXISTS ")
                            .append("\"HAE_PROJECT_BEAN\"").toString());
    DaoRegistry.createAllTables(database);

    for (Class clazz : daoList) {
      EntityMarker entityMarker = new EntityMarker(database, clazz);
      String tableName = entityMarker.tableName;
      String tempTableName = tableName + "_TEMP";

      List<String> columns = new ArrayList<>();
      List<String> temp_cs = new ArrayList<>();

      for (int i = 0; i < entityMarker.properties.length; i++) {
        Property columnDef = entityMarker.properties[i];
        String colName = columnDef.columnName;
        // This reads the temp table's columns, which are exactly the columns kept in the first
        // loop.
        List<String> currentColumns = SqlHelper.getTableColumns(database, tempTableName);
        if (currentColumns.contains(colName)) {
          columns.add(colName);
          temp_cs.add(colName);
        } else {
          try {
            if (SqlHelper.sqlTypeOf(entityMarker.properties[i].type).equals("INTEGER")) {
              String val = "0 as " + colName;
              temp_cs.add(val);
              columns.add(colName);
            }
          } catch (Exception e) {
            LogUtil.log(e.getMessage());
          }
        }
      }

      String insertSql = "INSERT INTO " + tableName + " (" + TextUtils.join(",", columns) + ") " +
                         "SELECT " + TextUtils.join(",", temp_cs) + " FROM " + tempTableName + ";";
      String dropTable = "DROP TABLE " + tempTableName;
      database.execSql(insertSql);
      // The temp table is dropped only after its rows have been copied back.
      database.execSql(dropTable);
    }
  }
}
