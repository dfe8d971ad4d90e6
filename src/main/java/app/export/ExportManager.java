package app.export;

/** The export manager the export screen touches after a failed export (one per process). */
public final class ExportManager {
    private static final ExportManager INSTANCE = new ExportManager();

    private ExportManager() {
    }

    public static ExportManager getInstance() {
        return INSTANCE;
    }
}
