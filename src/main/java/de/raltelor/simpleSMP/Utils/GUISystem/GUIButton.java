package de.raltelor.simpleSMP.Utils.GUISystem;

import org.bukkit.inventory.ItemStack;

/**
 * An item in a GUIPage slot and what a click on it does.
 */
public record GUIButton(ItemStack item, GUIClick click) {
}
