package de.raltelor.simpleSMP.Utils.GUISystem;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * One page of a GUIBuilder. As the holder of its inventory it lets GUIListener find the page
 * behind a click.
 */
public class GUIPage implements InventoryHolder {

    private final Inventory inventory;
    private final Map<Integer, GUIClick> clicks = new HashMap<>();

    public GUIPage(int size, String title) {
        inventory = Bukkit.createInventory(this, size, title);
    }

    public void setButton(int slot, GUIButton button) {
        inventory.setItem(slot, button.item());
        clicks.put(slot, button.click());
    }

    public void handleClick(Player player, int slot) {
        GUIClick click = clicks.get(slot);
        if (click != null) {
            click.onClick(player);
        }
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
