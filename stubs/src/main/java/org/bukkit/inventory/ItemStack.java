// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import standin.StandInMeta;

public class ItemStack {
    private final Material type;
    private StandInMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        this.meta = StandInMeta.of(type);
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        // Null throws here; Bukkit accepts null, clearing the meta.
        meta = ((StandInMeta) itemMeta).copy();
        return true;
    }
}
