// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.inventory;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();
}
