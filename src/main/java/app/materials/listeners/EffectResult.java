package app.materials.listeners;

import material.MaterialItem;

/** One material's download result: its row, its place in the list and the material (null when it failed). */
public final class EffectResult {
    public int position;
    public int listPosition;
    public MaterialItem content;
}
