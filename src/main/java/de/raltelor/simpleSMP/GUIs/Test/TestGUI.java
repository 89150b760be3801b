/*
 * Builds a two-page test menu and opens it for a player. Page one has two message buttons and a
 * forward arrow, and page two has two more message buttons and a back arrow. Both arrow actions
 * capture the same builder, so next and back move its one shared page index between the two pages.
 */
package de.raltelor.simpleSMP.GUIs.Test;

import de.raltelor.simpleSMP.Utils.GUISystem.GUIBuilder;
import de.raltelor.simpleSMP.Utils.GUISystem.GUIButton;
import de.raltelor.simpleSMP.Utils.GUISystem.GUIPage;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TestGUI {

    public static void open(Player player) {
        // Each call makes a new builder, so every open starts on page one with its own page index.
        GUIBuilder gui = new GUIBuilder();

        // Seite 1
        GUIPage page1 = gui.createPage(27, "§8Test GUI §7(Page 1)");

        // Size 27 is three rows of nine, so slots 11, 13 and 15 sit spaced out in the middle row.
        page1.setButton(11, new GUIButton(
                createItem(Material.DIAMOND, "§aButton 1"),
                p -> p.sendMessage("§aDu hast Button 1 gedrückt!")
        ));

        page1.setButton(13, new GUIButton(
                createItem(Material.EMERALD, "§aButton 2"),
                p -> p.sendMessage("§aDu hast Button 2 gedrückt!")
        ));

        // On page one, next moves the index from 0 to 1; on page two, back moves it from 1 to 0.
        page1.setButton(15, new GUIButton(
                createItem(Material.ARROW, "§eNext Page"),
                p -> gui.next(p)
        ));

        // Seite 2
        GUIPage page2 = gui.createPage(27, "§8Test GUI §7(Page 2)");

        page2.setButton(11, new GUIButton(
                createItem(Material.GOLD_INGOT, "§6Gold Button"),
                p -> p.sendMessage("§6Gold Button geklickt!")
        ));

        page2.setButton(13, new GUIButton(
                createItem(Material.IRON_INGOT, "§7Iron Button"),
                p -> p.sendMessage("§7Iron Button geklickt!")
        ));

        page2.setButton(15, new GUIButton(
                createItem(Material.ARROW, "§cBack"),
                p -> gui.back(p)
        ));

        gui.open(player);
    }

    /**
     * Item meta is a copy, so the display name only sticks once setItemMeta writes it back to the
     * stack of one.
     */
    private static ItemStack createItem(Material mat, String name) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
}
