/*
 * Operation that reads two ints from an Mp4BoxReader, keeping the first in valueParcel and
 * discarding the second.
 */
package app.edit;

public final class ParcelIntReader extends Operation {

    public int valueParcel;

    @Override // app.edit.Operation
    public final void apply(Mp4BoxReader mp4BoxReader) {
        this.valueParcel = mp4BoxReader.readInt();
        // The second read only moves the reader past the following int.
        mp4BoxReader.readInt();
    }

    public ParcelIntReader() {
    }
}
