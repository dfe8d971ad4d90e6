// Stands in for an R8-merged callback class of the video editor kit (not in this repository; R8 put it in this package):
// the music library banner's tap callback, holding its page n.
package androidx.camera.view;

public class c_2 {
    public final Object n;

    public c_2(Object n) {
        this.n = n;
    }
}
