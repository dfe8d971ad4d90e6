/*
 * Holds a public, mutable list of effect entries; each entry exposes only a type accessor, which
 * returns null.
 */
package app.effect.adjust;

import java.util.ArrayList;

public final class EffectList {

    public final ArrayList<EffectEntry> effects = new ArrayList<>();

    public static final class EffectEntry {

        public EffectEntry() {
            ArrayList<Long> timeStamps = new ArrayList<>();
            ArrayList<String> tags = new ArrayList<>();
            ArrayList<Integer> values = new ArrayList<>();

        }

        public String getType() { return null; }
    }
}
