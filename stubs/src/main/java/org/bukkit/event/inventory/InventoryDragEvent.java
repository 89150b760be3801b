// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;

public class InventoryDragEvent extends InventoryInteractEvent {
    public InventoryDragEvent(InventoryView view, HumanEntity whoClicked) {
        super(view, whoClicked);
    }
}
