package de.raltelor.simpleSMP.Utils.GUISystem;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

public class GUIListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player player)) return;
        // Only views whose top inventory is held by a GUIPage are handled.
        if (!(e.getInventory().getHolder() instanceof GUIPage page)) return;

        // Nur top inventory prüfen
        if (e.getClickedInventory() == null) return;
        // Clicks in the player's own inventory are left uncancelled, except shift and double clicks,
        // which move items into the menu or collect them out of it.
        if (!e.getClickedInventory().equals(e.getView().getTopInventory())) {
            if (e.isShiftClick() || e.getClick() == ClickType.DOUBLE_CLICK) e.setCancelled(true);
            return;
        }

        switch (e.getClick()) {
            case SHIFT_LEFT:
            case SHIFT_RIGHT:
            case NUMBER_KEY:
            case DOUBLE_CLICK:
            case SWAP_OFFHAND:
                e.setCancelled(true);
        }

        // Klick immer canceln, damit keine Items bewegt werden
        e.setCancelled(true);

        // The slot index is relative to the top inventory, matching setButton slots such as 11, 13
        // and 15.
        int slot = e.getSlot();

        // ClickButtons behandeln
        page.handleClick(player, slot);
    }

    @EventHandler
    public void onDrag(InventoryDragEvent e) {
        if (!(e.getInventory().getHolder() instanceof GUIPage)) return;
        if (!e.getInventory().equals(e.getView().getTopInventory())) return;

        // Drags are cancelled whole, since one drag can place items across several slots at once.
        e.setCancelled(true);
    }
}
