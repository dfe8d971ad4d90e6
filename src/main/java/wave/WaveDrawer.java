package wave;

/** The waveform drawing mode the recorder panel's play click reads (0: the plain waveform). */
public final class WaveDrawer {
    public static int mode;

    private WaveDrawer() {
    }
}
