// Stands in for the video editor kit's beat-point mark on an audio track (not in this repository): the point's time.
package footprint;

public class FootPrintObject {
    public final Float time;

    public FootPrintObject(Float time) {
        this.time = time;
    }
}
