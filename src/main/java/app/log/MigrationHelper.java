package app.log;

/** The app logger under the name the database migration helpers use. */
public final class MigrationHelper extends LogUtil {
    private MigrationHelper() {
    }
}
