package zoom;

import app.utils.AppUtils;

/** The timeline's zoom steps: the time one ruler unit covers. */
public final class ZoomUtils {
    private ZoomUtils() {
    }

    /** Milliseconds per unit at zoom level (1..9); the same table as AppUtils.getRetryDelay. */
    public static double getUnitDuration(int zoomLevel) {
        return AppUtils.getRetryDelay(zoomLevel);
    }
}
