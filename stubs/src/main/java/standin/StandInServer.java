// Stand-in for a Minecraft server: loads the plug-in named by plugin.yml on the class path and runs it,
// driven by console lines from standard input (see the README). Not a game server: no world, no network.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.LockSupport;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {
    private final File folder;
    private final PrintStream out;
    private final StandInScheduler scheduler = new StandInScheduler();
    private final StandInScoreboard scoreboard = new StandInScoreboard();
    private final List<StandInPlayer> online = new ArrayList<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final LinkedBlockingQueue<Map.Entry<String, CompletableFuture<Void>>> lines = new LinkedBlockingQueue<>();
    private final Thread thread = new Thread(this::loop, "Server thread");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    final World world = () -> "world";
    private JavaPlugin plugin;
    private final CompletableFuture<Void> enabled = new CompletableFuture<>();
    private volatile boolean running = true;
    private long resumeTick;

    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            print(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    public StandInServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
        scheduler.mainThread = thread;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "server"), System.out);
        server.start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    server.lines.add(Map.entry(line, new CompletableFuture<>()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            server.lines.add(Map.entry("stop", new CompletableFuture<>()));
        });
        reader.setDaemon(true);
        reader.start();
        server.thread.join();
    }

    public void start() {
        thread.start();
        enabled.join();
    }

    public void run(String line) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        lines.add(Map.entry(line, done));
        done.join();
    }

    public void join() throws InterruptedException {
        thread.join();
    }

    private void loop() {
        try {
            enable();
        } catch (Exception e) {
            e.printStackTrace();
            running = false;
        }
        enabled.complete(null);
        long next = System.nanoTime();
        while (running) {
            next += 50_000_000L;
            LockSupport.parkNanos(next - System.nanoTime());
            scheduler.tick();
            online.forEach(player -> player.playTicks++);
            Map.Entry<String, CompletableFuture<Void>> line = scheduler.ticks >= resumeTick ? lines.poll() : null;
            if (line != null) {
                try {
                    handle(line.getKey().trim());
                } catch (Exception e) {
                    print("Cannot run \"" + line.getKey() + "\": " + e);
                }
                line.getValue().complete(null);
            }
        }
        lines.forEach(line -> line.getValue().complete(null));
    }

    private void handle(String line) throws Exception {
        String[] words = line.split(" +");
        if (line.isEmpty()) {
            return;
        }
        if (line.startsWith("/")) {
            dispatch(console, line.substring(1));
            return;
        }
        switch (words[0]) {
            case "join" -> join(words[1]);
            case "quit" -> quit(words[1]);
            case "op" -> player(words[1]).op = true;
            case "team" -> scoreboard.teams.computeIfAbsent("players", name -> new StandInScoreboard.StandInTeam()).add(words[1]);
            case "ping" -> {
                List<Player> sample = new ArrayList<>(online);
                call(new ServerListPingEvent(sample));
                print("ping: " + sample.stream().map(Player::getName).toList());
            }
            case "wait" -> resumeTick = scheduler.ticks + Long.parseLong(words[1]);
            case "stop" -> stop();
            default -> playerLine(player(words[0]), words, line);
        }
    }

    private void playerLine(StandInPlayer player, String[] words, String line) {
        String tag = "[" + player.getName() + " " + words[1] + "]";
        if (words[1].startsWith("/")) {
            dispatch(player, line.substring(line.indexOf('/') + 1));
            return;
        }
        switch (words[1]) {
            case "click" -> {
                int raw = Integer.parseInt(words[2]);
                int top = player.openTop.getSize();
                ClickType click = words.length > 3 ? ClickType.valueOf(words[3]) : ClickType.LEFT;
                Inventory clicked = raw < top ? player.openTop : player.inventory;
                // The player slot is raw minus the top size; Bukkit's convertSlot puts the hotbar
                // last, so with a 27-slot top, raw 54 is slot 27 here but slot 0 in Bukkit.
                print(tag + " " + raw + cancelled(call(new InventoryClickEvent(player.view, player, clicked, raw < top ? raw : raw - top, click))));
            }
            case "drag" -> print(tag + " " + words[2] + cancelled(call(new InventoryDragEvent(player.view, player))));
            case "damage" -> {
                EntityDamageEvent event = call(new EntityDamageEvent(player));
                if (!event.isCancelled()) {
                    // Health drops by the raw amount, floored at 0, with no armour reduction and
                    // no death event as in the game.
                    player.health = Math.max(0, player.health - Double.parseDouble(words[2]));
                }
                print(tag + " " + words[2] + cancelled(event) + ", health " + player.health);
            }
            case "target" -> print(tag + cancelled(call(new EntityTargetEvent(player))));
            case "pickup" -> print(tag + cancelled(call(new EntityPickupItemEvent(player))));
            case "tab" -> {
                String text = words.length > 2 ? words[2].toLowerCase() : "";
                List<String> completions = new ArrayList<>(online.stream().map(Player::getName).filter(name -> name.toLowerCase().startsWith(text)).toList());
                call(new TabCompleteEvent(player, completions));
                print(tag + " " + completions);
            }
            case "look" -> {
                print(tag + " inventory " + (player.openTop == null ? "none" : player.openTop.describe()));
                print(tag + " sees " + online.stream().filter(other -> other != player && player.canSee(other)).map(Player::getName).toList());
                String team = scoreboard.teams.entrySet().stream().filter(entry -> entry.getValue().contains(player.getName())).map(Map.Entry::getKey).findFirst().orElse("none");
                print(tag + " allow flight " + player.allowFlight + ", flying " + player.flying + ", fly speed " + player.flySpeed
                        + ", game mode " + player.gameMode + ", health " + player.health + ", team " + team);
            }
            default -> print("Unknown line: " + line);
        }
    }

    private static String cancelled(Cancellable event) {
        return event.isCancelled() ? " cancelled" : " not cancelled";
    }

    @SuppressWarnings("unchecked")
    private void enable() throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        // Commands keep only name and usage from plugin.yml; Bukkit also reads aliases, permission
        // and description.
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((command, settings) ->
                commands.put(command, new PluginCommand(settings == null ? null : (String) settings.get("usage"))));
        plugin.init(new PluginDescriptionFile(name), new File(folder, "plugins/" + name), commands);
        print("Enabling " + name + " " + description.get("version"));
        // No onLoad call comes before onEnable, unlike Bukkit's load-then-enable order.
        plugin.onEnable();
        print("Done: " + name + " is enabled");
    }

    private void stop() throws InterruptedException {
        print("Stopping the server");
        plugin.onDisable();
        scheduler.shutdown();
        running = false;
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void join(String name) {
        StandInPlayer player = new StandInPlayer(this, name);
        online.add(player);
        String message = call(new PlayerJoinEvent(player, "§e" + name + " joined the game")).getJoinMessage();
        if (message != null) {
            broadcastMessage(message);
        }
    }

    private void quit(String name) {
        StandInPlayer player = player(name);
        String message = call(new PlayerQuitEvent(player, "§e" + name + " left the game")).getQuitMessage();
        online.remove(player);
        if (message != null) {
            broadcastMessage(message);
        }
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return player;
    }

    void print(String text) {
        out.println(text);
    }

    <T extends Event> T call(T event) {
        // Handlers run in registration order, ignoring EventHandler priority and ignoreCancelled,
        // so each sees the event even after an earlier one cancels it; Bukkit sorts by priority
        // and can skip cancelled events.
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (InvocationTargetException e) {
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event;
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        // Only public methods are found; Bukkit also registers non-public handlers declared in the
        // listener's class.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    public StandInPlayer getPlayerExact(String name) {
        return online.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public StandInPlayer getPlayer(String name) {
        StandInPlayer exact = getPlayerExact(name);
        return exact != null ? exact : online.stream().filter(player -> player.getName().toLowerCase().startsWith(name.toLowerCase()))
                .min(Comparator.comparingInt(player -> player.getName().length())).orElse(null);
    }

    public List<StandInPlayer> getOnlinePlayers() {
        // Returns the live list; Bukkit returns an unmodifiable view.
        return online;
    }

    public int broadcastMessage(String message) {
        // Reaches every online player; Bukkit sends only to holders of bukkit.broadcast.user,
        // which players hold by default.
        online.forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
        return online.size();
    }

    public StandInScheduler getScheduler() {
        return scheduler;
    }

    public StandInScoreboard getScoreboardManager() {
        return scoreboard;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(owner, size, title);
    }
}
