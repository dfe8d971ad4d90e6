package downloads;

import app.materials.model.IxleZaContent;

/** One sound effect's download: the material, its row and its progress in percent. */
public final class SoundEffectUpdate {
    public IxleZaContent material;
    public int position;
    public int progress;
}
