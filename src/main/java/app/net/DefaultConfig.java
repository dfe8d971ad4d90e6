/*
 * Supplies a ConfigBase constructed with the value 0 and nothing else.
 */
package app.net;

public final class DefaultConfig extends ConfigBase {
    public DefaultConfig() {
        super(0);
    }
}
