/*
 * Holds pages in creation order plus one current index shared by open, next and back. Navigation
 * stops at either end instead of wrapping.
 */
package de.raltelor.simpleSMP.Utils.GUISystem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class GUIBuilder {

    private final List<GUIPage> pages = new ArrayList<>();
    private int currentPage = 0;

    public GUIPage createPage(int size, String title) {
        GUIPage page = new GUIPage(size, title);
        pages.add(page);
        return page;
    }

    public void open(Player player) {
        if (pages.isEmpty()) return;
        player.openInventory(pages.get(currentPage).getInventory());
    }

    public void next(Player player) {
        // With two pages, index 1 plus 1 equals size 2, so next does nothing on the last page.
        if (currentPage + 1 >= pages.size()) return;
        currentPage++;
        player.openInventory(pages.get(currentPage).getInventory());
    }

    public void back(Player player) {
        if (currentPage - 1 < 0) return;
        currentPage--;
        player.openInventory(pages.get(currentPage).getInventory());
    }

    public GUIPage getCurrentPage() {
        return pages.get(currentPage);
    }
}
