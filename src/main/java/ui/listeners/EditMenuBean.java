/*
 * Menu entry holding only an id and an enable flag, cloned by a shallow field copy through
 * Object.clone.
 */
package ui.listeners;

import androidx.annotation.NonNull;

public final class EditMenuBean implements Cloneable {
    public int id;
    /**
     * MenuItemClickListener treats only 1 as enabled; 0 or any other value blocks the click.
     */
    public int enable;

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloneable is implemented, so super.clone copies both int fields instead of throwing.
        return super.clone();
    }

    @Override
    public String toString() {
        // Only id and enable reflect state; every other field prints as a fixed 0 or null.
        return "EditMenuBean{" +
                "id=" + id +
                ", parentId=" + 0 +
                ", name='" + null + '\'' +
                ", cnName='" + null + '\'' +
                ", drawableName='" + null + '\'' +
                ", enable=" + enable +
                ", isAdvanced=" + 0 +
                ", children=" + null +
                ", operates=" + null +
                '}';
    }
}
