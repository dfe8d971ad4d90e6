/*
 * Name-value pair whose enabled flag is always true.
 */
package app.edit;

public final class EnabledState extends NameValuePair {

    public final boolean enabled = true;

    public EnabledState() {
    }
}
