package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appdao.DaoRegistry;

/** Opening a version-1 database through the greenDAO helper upgrades it and keeps its rows. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationTest {
    @Test
    public void upgradeKeepsRowsAndFillsNewIntegerColumns() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DaoRegistry.DB_NAME), null);
        old.execSQL("CREATE TABLE \"HAE_PROJECT_BEAN\" (\"PROJECT_ID\" TEXT PRIMARY KEY NOT NULL,\"NAME\" TEXT)");
        old.execSQL("INSERT INTO HAE_PROJECT_BEAN (PROJECT_ID, NAME) VALUES (?, ?)", new Object[] {"p1", "song"});
        old.execSQL("CREATE TABLE \"MATERIALS_CUT_CONTENT_BEAN\" (\"CONTENT_ID\" TEXT PRIMARY KEY NOT NULL)");
        old.execSQL("INSERT INTO MATERIALS_CUT_CONTENT_BEAN (CONTENT_ID) VALUES (?)", new Object[] {"c1"});
        old.setVersion(1);
        old.close();

        Database db = new DatabaseMigration(context).getWritableDb();

        Cursor project = db.rawQuery("SELECT NAME, UPDATE_TIME, DURATION FROM HAE_PROJECT_BEAN WHERE PROJECT_ID = ?",
                new String[] {"p1"});
        assertTrue(project.moveToFirst());
        assertEquals("song", project.getString(0));
        assertEquals(0, project.getLong(1));
        assertEquals(0, project.getLong(2));
        project.close();
        Cursor content = db.rawQuery("SELECT CONTENT_NAME, DOWNLOAD_STATE FROM MATERIALS_CUT_CONTENT_BEAN", null);
        assertTrue(content.moveToFirst());
        assertTrue(content.isNull(0));
        assertEquals(0, content.getInt(1));
        content.close();
        Cursor temp = db.rawQuery("SELECT name FROM sqlite_master WHERE name LIKE ?", new String[] {"%_TEMP"});
        assertFalse(temp.moveToFirst());
        temp.close();
    }
}
