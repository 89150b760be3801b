package de.raltelor.simpleSMP.Listener;

import de.raltelor.simpleSMP.Main;
import de.raltelor.simpleSMP.Utils.ActionBarManager;

import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

/**
 * Keeps vanished players out of sight, mob targeting, item pickup, tab completion and the server
 * list sample. Each check reads the stored state through isVanishedSync.
 */
public class VanishListener implements Listener {

    private final Main plugin;

    public VanishListener(Main plugin) {
        this.plugin = plugin;
    }
    /*
     * Dieser EventHandler wird ausgeführt, sobald ein Spieler dem Server beitritt.
     * Er sorgt dafür, dass vanished Spieler für normale Spieler unsichtbar bleiben
     * und erkennt, ob der beitretende Spieler selbst im Vanish ist.
     * Falls ja, wird eine ActionBar-Nachricht angezeigt, die Join-Nachricht
     * wird unterdrückt und der Spieler wird für alle anderen ohne vanish.see
     * unsichtbar gemacht.
     * Sollte der Spieler beim Reconnect noch als vanished gespeichert sein,
     * wird dieser Vanish-Status wiederhergestellt. 
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player joinedPlayer = event.getPlayer();

        // Verstecke alle vanish-Player für normale Spieler
        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            // Hiding is per viewer and a new client sees everyone, so vanished players must be
            // hidden from the joiner here.
            if (plugin.vanishRepository.isVanishedSync(onlinePlayer.getUniqueId())) {
                if (!joinedPlayer.hasPermission(Main.pluginname+".vanish.see")) {
                    joinedPlayer.hidePlayer(plugin, onlinePlayer);
                }
            }
        }

        // Vanish survives reconnects because it is read from the repository by UUID, not kept in
        // memory.
        if (plugin.vanishRepository.isVanishedSync(joinedPlayer.getUniqueId())) {
            // Eigene Vanish-Leiste anzeigen
            ActionBarManager.start(joinedPlayer, "§7You are §aVANISHED", 40L);
            // Null suppresses the join broadcast entirely.
            event.setJoinMessage(null); // Joinmeldung abfangen

            // Diesen Spieler vor anderen Spielern verstecken
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (!player.hasPermission(Main.pluginname+".vanish.see")) {
                    player.hidePlayer(plugin, joinedPlayer);
                }
            }

            // Vanish-Effekte anwenden (z.B. Scoreboard raus etc.)
            vanishPlayer(joinedPlayer);

            // Vanish-Leiste erneut starten
            ActionBarManager.start(joinedPlayer, "§7You are §aVANISHED", 40L);
        }
    }
    /*
     * Dieser EventHandler bestimmt, welche Quit-Nachricht angezeigt wird,
     * wenn ein Spieler den Server verlässt. Befindet sich der Spieler im
     * Vanish, wird die Quit-Nachricht unterdrückt, sodass die anderen Spieler 
     * keine Meldung sehen.
     */
    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player quitingPlayer = event.getPlayer();
        if (plugin.vanishRepository.isVanishedSync(quitingPlayer.getUniqueId())) {
            event.setQuitMessage(null); // Quit-Nachricht löschen
        }
    }

    /**
     * Mobs dürfen vanished Spieler nicht anvisieren.
     */
    @EventHandler
    public void onMobTarget(EntityTargetEvent event) {
        // The target is null when a mob drops its target; the instanceof check filters that out as
        // well.
        if (!(event.getTarget() instanceof Player player)) return;
        if (plugin.vanishRepository.isVanishedSync(player.getUniqueId())) {
            // Wenn Ziel-Spieler vanish ist → Anvisieren abbrechen
            event.setCancelled(true);
        }
    }

    /**
     * Nutzer im Vanish dürfen keine Items aufheben
     */
    @EventHandler
    public void onPickup(EntityPickupItemEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (plugin.vanishRepository.isVanishedSync(player.getUniqueId())) {
            event.setCancelled(true);
        }
    }

    /**
     * Nutzer ohne Permission können keine vanish-Spieler mehr per Tab-Complete vorgeschlagen bekommen
     */
    @EventHandler
    public void onTab(TabCompleteEvent event) {
        CommandSender sender = event.getSender();
        if (sender.hasPermission(Main.pluginname+".vanish.see")) return;

        // The completion list is edited in place through its iterator.
        List<String> completions = event.getCompletions();
        Iterator<String> it = completions.iterator();
        while (it.hasNext()) {
            String name = it.next();
            // getPlayerExact only matches full names, so partial or non-player suggestions give
            // null and are kept.
            Player p = Bukkit.getPlayerExact(name);
            if (p != null && plugin.vanishRepository.isVanishedSync(p.getUniqueId())) {
                it.remove();
            }
        }
    }

    /**
     * vanish Spieler in Server-Ping ausblenden
     */
    @EventHandler
    public void onPing(ServerListPingEvent event) {
        // Removing through the event's iterator takes the player out of the sample shown in the
        // server list.
        Iterator<Player> it = event.iterator();
        while (it.hasNext()) {
            Player player = it.next();
            if (plugin.vanishRepository.isVanishedSync(player.getUniqueId())) {
                it.remove();
            }
        }
    }

    /**
     * Hilfsmethode um einen Spieler ins Vanish zu setzen
     */
    public void vanishPlayer(Player joinedPlayer) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (!player.hasPermission(Main.pluginname+".vanish.see")) {
                player.hidePlayer(plugin, joinedPlayer);
            }
        }

        // Spieler aus dem Team "players" entfernen
        ScoreboardManager manager = Bukkit.getScoreboardManager();
        Scoreboard board = manager.getMainScoreboard();
        Team team = board.getTeam("players");

        // Team entries are keyed by player name, not UUID; a missing team or entry is skipped.
        if (team != null && team.hasEntry(joinedPlayer.getName())) {
            team.removeEntry(joinedPlayer.getName());
        }

        ActionBarManager.start(joinedPlayer, "§7You are §aVANISHED", 40L);

        // Reads like a normal leave message so others take the vanish for a disconnect.
        Bukkit.broadcastMessage("§7" + joinedPlayer.getName() + " left the game");
    }
}
