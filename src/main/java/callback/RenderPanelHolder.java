package callback;

/**
 * Told when the spatial render panel's work completes.
 */
public interface RenderPanelHolder {
    void onComplete();
}
