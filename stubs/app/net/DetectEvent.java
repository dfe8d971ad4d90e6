// Stand-in for the HMS network kit's one detection event (internal, not served): passed through only.
package app.net;

public class DetectEvent {
}
