/*
 * Event tracker that forwards events and the instance number to an optional source tracker. With
 * no source set, events are dropped and the instance number is -1.
 */
package app.edit;

public final class FallbackSource extends EventTracker {

    public EventTracker source;

    @Override // app.edit.EventTracker
    public final long getDelay(String str) {
        throw null;
    }

    @Override // app.edit.EventTracker
    public final void recordEvent(String str) {
        EventTracker e = this.source;
        if (e == null) {
            return;
        }
        e.recordEvent(str);
    }

    @Override // app.edit.EventTracker
    public final int getInstanceNumber() {
        EventTracker e = this.source;
        if (e == null) {
            return -1;
        }
        return e.getInstanceNumber();
    }

}
