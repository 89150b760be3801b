/*
 * Cancels each damage event whose victim is a player marked by GodmodeToggle, so that player takes
 * no damage; other entities are not affected.
 */
package de.raltelor.simpleSMP.Listener;

import de.raltelor.simpleSMP.Toggels.GodmodeToggle;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class GodmodeListener implements Listener {

    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (GodmodeToggle.isGod(player)) {
            event.setCancelled(true);
        }
    }
}
