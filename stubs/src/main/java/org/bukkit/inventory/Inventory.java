// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.inventory;

public interface Inventory {
    InventoryHolder getHolder();

    void setItem(int index, ItemStack item);
}
