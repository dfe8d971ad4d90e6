// Stand-in for the HMS network kit's socket event (internal, not served): a marker passed to onMessage.
package app.net;

public class SortEvent {
}
