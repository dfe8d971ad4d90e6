/*
 * Declares a single no-argument onComplete callback with no result.
 */
package app.edit;

public interface Callback2 {

    void onComplete();

}
