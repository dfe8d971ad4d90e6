package app.materials.listeners;

import material.MaterialItem;

/** One material's download result: its row, its place in the list and the material (null when it failed). */
public final class EffectResult {
    public int position;
    public int listPosition;
    public MaterialItem content;

    /** The names the effect list's observer reads: the material and the row selected before. */
    public MaterialItem getItem() {
        return content;
    }

    public int getPreviousPosition() {
        return listPosition;
    }
}
