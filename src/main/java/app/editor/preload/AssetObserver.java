package app.editor.preload;

/**
 * Something whose state goes into a draft and comes back from it.
 */
public interface AssetObserver<T> {
    void applyState(T state);

    T saveState();
}
