// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT,
    SHIFT_LEFT,
    RIGHT,
    SHIFT_RIGHT,
    NUMBER_KEY,
    DOUBLE_CLICK,
    SWAP_OFFHAND
}
