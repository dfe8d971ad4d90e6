package effect;

import java.util.ArrayList;
import java.util.List;

/** An effect template's config.json: its resource entries. */
public final class EffectConfig {
    public List resourceConfigs = new ArrayList();
}
