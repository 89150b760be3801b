/*
 * Builds the one-page settings menu for a target player, with a back arrow, kill, gamemode,
 * godmode, fly and vanish buttons, and a next-page arrow. Each set*Button method reads the
 * target's current state to choose the icon. Its click action changes that state, then writes a
 * fresh item into the same slot of the page's inventory, so the icon updates while the menu stays
 * open. The slots are fixed: 1 back, 10 kill, 11 gamemode, 12 godmode, 13 fly, 14 vanish, 15 next.
 */
package de.raltelor.simpleSMP.GUIs.PlayerManager.SubGUIs;

import de.raltelor.simpleSMP.GUIs.PlayerManager.PlayerManagerGUI;
import de.raltelor.simpleSMP.Main;
import de.raltelor.simpleSMP.Toggels.GodmodeToggle;
import de.raltelor.simpleSMP.Toggels.ToggleFly;
import de.raltelor.simpleSMP.Toggels.VanishToggle;
import de.raltelor.simpleSMP.Utils.GUISystem.GUIBuilder;
import de.raltelor.simpleSMP.Utils.GUISystem.GUIButton;
import de.raltelor.simpleSMP.Utils.GUISystem.GUIPage;
import de.raltelor.simpleSMP.Utils.SendMessage;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerSettings {

    public static void open(Player player, Player target) {
        GUIBuilder gui = new GUIBuilder();

        // Seite 1
        GUIPage page1 = gui.createPage(27, "§8 Settings " + target.getName() + " §8(P1)");

        // Back Button
        page1.setButton(1, new GUIButton(createItem(Material.ARROW, "§aBack to Menue"), p -> {
            // Goes back by building a new manager menu rather than reopening a stored one.
            PlayerManagerGUI.open(player, target);
        }));

        // Fly Button
        setFlyButton(page1, player, target);

        // Gamemode Button
        setGamemodeButton(page1, player, target);

        //Kill Button
        setKillButton(page1, player, target);

        // Vanish state lives in the plugin's repository, reached here through the static instance
        // set in onEnable.
        setVanishButton(page1, player, target, Main.instance);

        setGodmodeButton(page1, target);

        // Zur nächsten Seite
        page1.setButton(15, new GUIButton(createItem(Material.ARROW, "§eNext Page"), p -> gui.next(p)));

        gui.open(player);
    }

    private static void setGodmodeButton(GUIPage page, Player target) {
        boolean god = GodmodeToggle.isGod(target);
        Material mat = god ? Material.TOTEM_OF_UNDYING : Material.BONE;
        String name = god ? "§aGodmode aktiviert (klicken zum deaktivieren)" : "§cGodmode deaktiviert (klicken zum aktivieren)";

        page.setButton(12, new GUIButton(createItem(mat, name), p -> {
            GodmodeToggle.toggle(target);
            // The state is read back after the toggle instead of negating the old flag, so the
            // icon shows what GodmodeToggle actually left.
            boolean newState = GodmodeToggle.isGod(target);

            Material newMat = newState ? Material.TOTEM_OF_UNDYING : Material.BONE;
            String newName = newState ? "§aGodmode aktiviert (klicken zum deaktivieren)" : "§cGodmode deaktiviert (klicken zum aktivieren)";

            page.getInventory().setItem(12, createItem(newMat, newName));
        }));
    }

    private static void setVanishButton(GUIPage page, Player player, Player target, Main plugin) {
        // Reads the repository's in-memory set without waiting on the database.
        boolean vanished = plugin.vanishRepository.isVanishedSync(target.getUniqueId());
        Material mat = vanished ? Material.ENDER_EYE : Material.BARRIER;
        String name = vanished ? "§aVanish aktiviert (klicken zum deaktivieren)" : "§cVanish deaktiviert (klicken zum aktivieren)";

        page.setButton(14, new GUIButton(createItem(mat, name), p -> {
            VanishToggle.toggle(plugin, target);

            // Read again after the toggle, so the icon follows the cached state.
            boolean newState = plugin.vanishRepository.isVanishedSync(target.getUniqueId());
            Material newMat = newState ? Material.ENDER_EYE : Material.BARRIER;
            String newName = newState ? "§aVanish aktiviert (klicken zum deaktivieren)" : "§cVanish deaktiviert (klicken zum aktivieren)";

            page.getInventory().setItem(14, createItem(newMat, newName));
        }));
    }

    private static void setKillButton(GUIPage page, Player player, Player target) {
        page.setButton(10, new GUIButton(createItem(Material.BARRIER, "Kill Player"), p -> {
            // Health 0 kills the target; the item is rewritten unchanged because the kill has no
            // state to show.
            target.setHealth(0);
            page.getInventory().setItem(10, createItem(Material.BARRIER, "Kill Player"));
        }));
    }

    private static void setFlyButton(GUIPage page, Player player, Player target) {
        // Fly state is taken from getAllowFlight, both here and after each toggle.
        boolean flyEnabled = target.getAllowFlight();
        Material mat = flyEnabled ? Material.LIME_DYE : Material.RED_DYE;
        String name = flyEnabled ? "§aFly aktiviert (klicken zum deaktivieren)" : "§cFly deaktiviert (klicken zum aktivieren)";

        page.setButton(13, new GUIButton(createItem(mat, name), p -> {
            ToggleFly.toggle(target);
            boolean newState = target.getAllowFlight();

            Material newMat = newState ? Material.LIME_DYE : Material.RED_DYE;
            String newName = newState ? "§aFly aktiviert (klicken zum deaktivieren)" : "§cFly deaktiviert (klicken zum aktivieren)";

            page.getInventory().setItem(13, createItem(newMat, newName));
        }));
    }

    private static void setGamemodeButton(GUIPage page, Player player, Player target) {
        GameMode gm = target.getGameMode();
        // The switch lists all four game modes with no default; a switch expression over an enum
        // without a default throws if it meets a constant it does not list.
        Material mat = switch (gm) {
            case CREATIVE -> Material.BEDROCK;
            case SURVIVAL -> Material.DIAMOND_SWORD;
            case ADVENTURE -> Material.SPYGLASS;
            case SPECTATOR -> Material.ENDER_EYE;
        };

        String name = "§eGamemode: §f" + gm.name();

        page.setButton(11, new GUIButton(createItem(mat, name), p -> {
            // Gamemode toggeln
            GameMode newMode = switch (target.getGameMode()) {
                case CREATIVE -> GameMode.ADVENTURE;
                case SURVIVAL -> GameMode.CREATIVE;
                case ADVENTURE -> GameMode.SPECTATOR;
                case SPECTATOR -> GameMode.SURVIVAL;
            };

            target.setGameMode(newMode);
            // The confirmation goes to the viewer only.
            SendMessage.raw(player, "§7Gamemode von §e" + target.getName() + " §7-> §a" + newMode.name());

            // Button Icon direkt aktualisieren
            Material newMat = switch (newMode) {
                case CREATIVE -> Material.BEDROCK;
                case SURVIVAL -> Material.DIAMOND_SWORD;
                case ADVENTURE -> Material.SPYGLASS;
                case SPECTATOR -> Material.ENDER_EYE;
            };

            // This icon mapping repeats the one used for the initial button, so both agree for
            // every mode.
            page.getInventory().setItem(11, createItem(newMat, "§eGamemode: §f" + newMode.name()));
        }));
    }

    private static ItemStack createItem(Material mat, String name) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
}
