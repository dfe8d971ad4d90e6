/*
 * Parses a box payload. It stores two ints in firstValue and secondValue, then advances the reader
 * with five single skips.
 */
package app.edit;

public final class MediaHeaderBox extends Operation {

    public int firstValue;
    public int secondValue;

    @Override
    public final void apply(Mp4BoxReader reader) {
        firstValue = reader.readInt();
        secondValue = reader.readInt();
        // The remaining five fields are read and discarded.
        reader.skipByte();
        reader.skipByte();
        reader.skipByte();
        reader.skipByte();
        reader.skipByte();
    }
}
