/*
 * Mutable holder for one long timestamp, which is zero until set.
 */
package app.net;

public class TimeHolder {

    public long timestamp;
}
