/*
 * Event that carries a list of MaterialItem values as a BaseEvent; the constructor stores the
 * given list reference without copying it.
 */
package app.materials.listeners;

import java.util.List;

import event.BaseEvent;
import material.MaterialItem;

public final class ClipListHolder extends BaseEvent {

    public final List<MaterialItem> materials;

    public ClipListHolder(List<MaterialItem> materials) {
        this.materials = materials;
    }

}
