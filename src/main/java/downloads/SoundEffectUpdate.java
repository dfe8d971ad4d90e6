package downloads;

import app.materials.model.IxleZaContent;

/** One sound effect's download: the material, its row and its progress in percent. */
public final class SoundEffectUpdate {
    public IxleZaContent material;
    public int position;
    public int progress;
    /** The effect's index in its page's list (rows and items match one to one). */
    public int itemIndex;

    public String getMaterialId() {
        return material.materialId;
    }

    public IxleZaContent getItem() {
        return material;
    }
}
