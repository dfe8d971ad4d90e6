/*
 * ConfigBase subclass whose no-argument constructor passes 0 upward.
 */
package app.net;

public final class ZeroArgSubclass extends ConfigBase {
    public ZeroArgSubclass() {
        super(0);
    }
}
