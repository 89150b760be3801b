// Stand-in server: an online player. What it is sent prints as "[NAME] text"; ops hold every permission.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.GameMode;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;

public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final UUID uuid;
    private final Set<UUID> hidden = new HashSet<>();
    final StandInInventory inventory;
    StandInInventory openTop;
    InventoryView view;
    boolean op;
    boolean allowFlight;
    boolean flying;
    float flySpeed = 0.1f;
    GameMode gameMode = GameMode.SURVIVAL;
    double health = 20;
    public int playTicks;

    StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        // 36 slots; Bukkit's player inventory adds armour and off-hand slots, 41 in all.
        this.inventory = new StandInInventory(null, 36, name);
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Op status decides every name; Bukkit applies each permission's default and attachments,
        // so non-ops may hold some and ops lack some.
        return op;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean isOnline() {
        return server.getOnlinePlayers().contains(this);
    }

    @Override
    public World getWorld() {
        return server.world;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public int getLevel() {
        // Always 0; Bukkit gives the experience level.
        return 0;
    }

    @Override
    public int getStatistic(Statistic statistic) {
        // The statistic is ignored; every one returns ticks spent online.
        return playTicks;
    }

    @Override
    public void setHealth(double health) {
        this.health = health;
    }

    public double getHealth() {
        return health;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        flying &= flight;
    }

    @Override
    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        flying = value;
    }

    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlySpeed(float value) {
        if (value < -1 || value > 1) {
            throw new IllegalArgumentException(value + " is too high");
        }
        flySpeed = value;
    }

    public float getFlySpeed() {
        return flySpeed;
    }

    @Override
    public void hidePlayer(Plugin plugin, Player player) {
        if (player != this) {
            hidden.add(player.getUniqueId());
        }
    }

    @Override
    public void showPlayer(Plugin plugin, Player player) {
        hidden.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getUniqueId());
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        openTop = (StandInInventory) inventory;
        view = new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return inventory;
            }
        };
        server.print("[" + name + "] opens " + openTop.describe());
        return view;
    }

    public StandInInventory getOpenInventory() {
        return openTop;
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent component) {
                server.print("[" + name + (position == ChatMessageType.ACTION_BAR ? " actionbar] " : "] ") + component.toPlainText());
            }
        };
    }
}
