// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit;

public enum Material {
    ARROW,
    BARRIER,
    BEDROCK,
    BONE,
    COMPASS,
    DIAMOND,
    DIAMOND_SWORD,
    EMERALD,
    ENDER_EYE,
    GOLD_INGOT,
    IRON_INGOT,
    LIME_DYE,
    PLAYER_HEAD,
    RED_DYE,
    SPYGLASS,
    TOTEM_OF_UNDYING
}
