package media;

import com.google.android.exoplayer2.source.SequenceableLoader;

/** ExoPlayer's SequenceableLoader under the position names the composite loader calls. */
public interface BufferLoader extends SequenceableLoader {
    long getBufferedPosition();

    long getNextLoadPosition();

    @Override
    default long getBufferedPositionUs() {
        return getBufferedPosition();
    }

    @Override
    default long getNextLoadPositionUs() {
        return getNextLoadPosition();
    }
}
