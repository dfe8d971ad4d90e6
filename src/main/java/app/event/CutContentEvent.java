/*
 * A mutable event carrying a column id with an offset and a count; its toString always reports
 * isForceNetwork as false, because no such field exists.
 */
package app.event;

public final class CutContentEvent {

    public String columnId;
    public int offset;
    public int count;

    @Override
    public String toString() {
        return "IxleZaContentEvent{" +
                "columnId='" + columnId + '\'' +
                ", offset=" + offset +
                ", count=" + count +
                ", isForceNetwork=" + false +
                '}';
    }
}
