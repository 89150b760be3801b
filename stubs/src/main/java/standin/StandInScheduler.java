// Stand-in server: the scheduler. Sync and repeating tasks run on the main thread at 20 ticks a second,
// async tasks in order on one worker thread.
package standin;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInScheduler implements BukkitScheduler {
    private static final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, Repeating> repeating = new ConcurrentSkipListMap<>();
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final ExecutorService async = Executors.newSingleThreadExecutor();
    volatile Thread mainThread;
    volatile long ticks;

    private record Repeating(Runnable task, long first, long period) {
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        int id = ids.incrementAndGet();
        // A period of 0 or less becomes 1; Bukkit turns 0 into 1 but a negative period into a
        // single run.
        repeating.put(id, new Repeating(task, ticks + Math.max(1, delay), Math.max(1, period)));
        return id;
    }

    @Override
    public void cancelTask(int taskId) {
        repeating.remove(taskId);
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        queue.add(task);
        return new BukkitTask() {
        };
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        // One worker runs async tasks in order; Bukkit's pool may run several at once.
        async.execute(() -> run(task));
        return new BukkitTask() {
        };
    }

    public boolean isPrimaryThread() {
        return Thread.currentThread() == mainThread;
    }

    void tick() {
        ticks++;
        for (Repeating task : repeating.values()) {
            if (ticks >= task.first && (ticks - task.first) % task.period == 0) {
                run(task.task);
            }
        }
        for (Runnable task; (task = queue.poll()) != null; ) {
            run(task);
        }
    }

    void shutdown() throws InterruptedException {
        async.shutdown();
        async.awaitTermination(30, TimeUnit.SECONDS);
    }

    private static void run(Runnable task) {
        try {
            task.run();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
