package app.render.gl;

public final class CompositeRenderer implements Renderer, Releasable {

    /**
     * Constructing this class always throws a NullPointerException.
     */
    public CompositeRenderer() {
        throw null;
    }

    @Override
    public final void release() {
        // Calling release always throws a NullPointerException.
        throw null;
    }
}
