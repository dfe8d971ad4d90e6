/*
 * Callback for overlay readiness and per-frame updates with timing.
 */
package callback;

import geom.FrameTiming;

public interface OverlayListener {
    void onReady();

    void onUpdate(FrameTiming frameTiming);
}
