/*
 * Stand-in for the spring library's no-op listener (Rebound's SimpleSpringListener, renamed): callers override
 * onSpringUpdate.
 */
package spring;

public class SpringListenerAdapter {
    public void onSpringUpdate(Spring spring) {
    }
}
