/*
 * Builds and opens a two-page, 36-slot inventory menu in which one player views another. Page one
 * shows the target's head with stats, a button that opens the PlayerSettings menu, a sample button
 * and an arrow to page two. Page two holds two sample buttons and an arrow back. Both pages belong
 * to one GUIBuilder, whose next and back calls move the viewer between them.
 */
package de.raltelor.simpleSMP.GUIs.PlayerManager;

import de.raltelor.simpleSMP.GUIs.PlayerManager.SubGUIs.PlayerSettings;
import de.raltelor.simpleSMP.Utils.GUISystem.GUIBuilder;
import de.raltelor.simpleSMP.Utils.GUISystem.GUIButton;
import de.raltelor.simpleSMP.Utils.GUISystem.GUIPage;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class PlayerManagerGUI {

    public static void open(Player player, Player target) {
        GUIBuilder gui = new GUIBuilder();

        // Seite 1 – Übersicht
        GUIPage page1 = gui.createPage(36, "§8 Manager " + target.getName() + " §8(P1)");
        // The head only displays information; its click action is empty.
        page1.setButton(4, new GUIButton(createHead(target), p -> {
        }));
        page1.setButton(10, new GUIButton(createItem(Material.COMPASS, "§aSettings"), p -> {
            // PlayerSettings gets the same viewer and target, and its back button calls this
            // method again, so a fresh menu is built each time.
            PlayerSettings.open(player, target);
        }));

        // Beispiel Button 2
        page1.setButton(13, new GUIButton(createItem(Material.EMERALD, "§aButton 2"), p -> {
            p.sendMessage("§aDu hast Button 2 gedrückt!");
        }));

        // Zur nächsten Seite
        page1.setButton(15, new GUIButton(createItem(Material.ARROW, "§eNext Page"), p -> gui.next(p)));

        // Seite 2 – Weitere Buttons
        GUIPage page2 = gui.createPage(36, "§8 Manager " + target.getName() + " §8(P2)");
        page2.setButton(11, new GUIButton(createItem(Material.GOLD_INGOT, "§6Gold Button"), p -> {
            p.sendMessage("§6Gold Button geklickt!");
        }));
        page2.setButton(13, new GUIButton(createItem(Material.IRON_INGOT, "§7Iron Button"), p -> {
            p.sendMessage("§7Iron Button geklickt!");
        }));

        // Zurück zur ersten Seite
        page2.setButton(15, new GUIButton(createItem(Material.ARROW, "§cBack"), p -> gui.back(p)));

        // The menu is shown to the viewer, not to the target.
        gui.open(player);
    }

    private static ItemStack createItem(Material mat, String name) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    private static ItemStack createHead(Player target) {
        ItemStack item = new ItemStack(Material.PLAYER_HEAD);
        // The cast holds because the item was created as a player head.
        SkullMeta meta = (SkullMeta) item.getItemMeta();

        meta.setOwningPlayer(target); // Spielerkopf übernehmen
        meta.setDisplayName("§e" + target.getName());

        // Lore mit Spielerinfos
        List<String> lore = new ArrayList<>();
        lore.add("§7UUID: §f" + target.getUniqueId().toString());
        // These values are read once while the menu is built and do not refresh while it stays
        // open.
        lore.add("§7Online: §f" + (target.isOnline() ? "✅" : "❌"));
        lore.add("§7World: §f" + target.getWorld().getName());
        lore.add("§7Gamemode: §f" + target.getGameMode().name());
        lore.add("§7Level: §f" + target.getLevel());

        int playtimeTicks = target.getStatistic(Statistic.PLAY_ONE_MINUTE);
        // PLAY_ONE_MINUTE counts ticks. Dividing in floating point keeps the fraction: 100000
        // ticks give 1.39 h.
        double playtimeHours = playtimeTicks / 20.0 / 60 / 60;
        // String.format uses the default locale, so the decimal separator may be a comma.
        lore.add(String.format("§7Playtime: §f%.2f h", playtimeHours));

        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }
}
