package registry;

import java.util.ArrayList;
import java.util.List;

import callback.RenderPanelHolder;
import imaging.ImageLoader;

/** Holds the panels' done-listeners; complete() tells each of them on the main thread. */
public final class ListenerRegistry {
    private final ImageLoader poster;
    private final List<RenderPanelHolder> listeners = new ArrayList<>();

    public ListenerRegistry(ImageLoader poster) {
        this.poster = poster;
    }

    public void register(RenderPanelHolder listener) {
        listeners.add(listener);
    }

    public void complete() {
        for (RenderPanelHolder listener : new ArrayList<>(listeners)) {
            poster.post(listener::onComplete);
        }
    }
}
