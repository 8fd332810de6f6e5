// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Map<Integer, BukkitTask> tasks = new TreeMap<>();
    private long currentTick;
    private int nextId = 1;

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, 0);
    }

    /**
     * A period of 0 or less runs the task once.
     */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(nextId++, task, currentTick + delay, period);
        tasks.put(scheduled.getTaskId(), scheduled);
        return scheduled;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /**
     * Advances one tick and runs the tasks due by then, earliest first, then in the order they
     * were scheduled.
     */
    public void tick() {
        currentTick++;
        List<BukkitTask> due = new ArrayList<>();
        for (BukkitTask task : tasks.values()) {
            if (task.nextRun <= currentTick) due.add(task);
        }
        due.sort(Comparator.comparingLong(task -> task.nextRun));
        for (BukkitTask task : due) {
            // A task that an earlier one cancelled does not run.
            if (!tasks.containsKey(task.getTaskId())) continue;
            if (task.period > 0) task.nextRun = currentTick + task.period;
            else tasks.remove(task.getTaskId());
            task.task.run();
        }
    }
}
