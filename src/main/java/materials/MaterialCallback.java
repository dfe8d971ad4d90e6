package materials;

import app.materials.listeners.EffectResult;
import app.media.TextStyleHolder;

/** Told of an effect material list as it loads, and of each material's download. */
public interface MaterialCallback extends ExportListener {
    void onLoadingChanged(boolean isShow);

    void onStyleLoaded(TextStyleHolder state);

    void onResult(EffectResult status);
}
