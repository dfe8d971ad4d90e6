// Stand-in for the HMS network kit's a detection's request parameters (internal, not served): passed through only.
package app.net;

public class RequestParams {
}
