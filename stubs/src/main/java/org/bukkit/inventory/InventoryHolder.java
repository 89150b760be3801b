// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
