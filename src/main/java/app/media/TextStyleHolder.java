/*
 * Mutable holder pairing one MaterialItem with positions, a name, a type and a selected index that
 * starts at -1. The two setters write the first and second text into that item and do nothing
 * while it is null.
 */
package app.media;

import material.MaterialItem;

public final class TextStyleHolder {
    public int endIndex;
    public MaterialItem effect;
    public String name;
    public int position;
    public int selectedIndex = -1;
    public int startIndex;
    public int type;
    /** The material's id, and its download progress in percent. */
    public String materialId;
    public int style;

    public final void setFirstText(String str) {
        MaterialItem item = this.effect;
        if (item != null) {
            item.firstText = str;
        }
    }

    public final void setSecondText(String str) {
        MaterialItem item = this.effect;
        if (item != null) {
            item.secondText = str;
        }
    }
}
