// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryInteractEvent extends InventoryEvent implements Cancellable {
    private final HumanEntity whoClicked;
    private boolean cancelled;

    /**
     * Bukkit reads whoClicked from the view; here it is an argument.
     */
    public InventoryInteractEvent(InventoryView view, HumanEntity whoClicked) {
        super(view);
        this.whoClicked = whoClicked;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
