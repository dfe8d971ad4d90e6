package app.image;

/** The image load listener under the name the canvas list uses: the loaded resource arrives in onResourceReady. */
public interface ImageLoadListener<T> extends imageload.ImageLoadListener<T> {
    void onResourceReady(T resource);

    @Override
    default void onLoadSuccess(T resource) {
        onResourceReady(resource);
    }
}
