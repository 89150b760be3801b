// Stand-in server: item meta held by an ItemStack; getItemMeta hands back a copy, a SkullMeta for PLAYER_HEAD.
package standin;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class StandInMeta implements ItemMeta, Cloneable {
    private String displayName;
    private List<String> lore;

    public static StandInMeta of(Material type) {
        // Only PLAYER_HEAD gets SkullMeta; Bukkit gives it to every skull and head material.
        return type == Material.PLAYER_HEAD ? new Skull() : new StandInMeta();
    }

    public StandInMeta copy() {
        try {
            StandInMeta copy = (StandInMeta) clone();
            copy.lore = lore == null ? null : new ArrayList<>(lore);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public String toString() {
        return (displayName == null ? "" : "\"" + displayName + "\"") + (lore == null ? "" : " " + lore);
    }

    static class Skull extends StandInMeta implements SkullMeta {
        private OfflinePlayer owner;

        @Override
        public boolean setOwningPlayer(OfflinePlayer owner) {
            this.owner = owner;
            return true;
        }

        @Override
        public String toString() {
            return super.toString() + (owner == null ? "" : " head of " + ((StandInPlayer) owner).getName());
        }
    }
}
