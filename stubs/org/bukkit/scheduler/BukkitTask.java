// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit.scheduler;

public class BukkitTask {
    private final int taskId;
    final Runnable task;
    final long period;
    long nextRun;

    BukkitTask(int taskId, Runnable task, long nextRun, long period) {
        this.taskId = taskId;
        this.task = task;
        this.nextRun = nextRun;
        this.period = period;
    }

    public int getTaskId() {
        return taskId;
    }
}
