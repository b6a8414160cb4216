// Stand-in for the Bukkit API (see README): time moves only when tick() is called, 20 ticks a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private Map<Integer, Runnable> tasks = new TreeMap<>();
	private Map<Integer, long[]> times = new TreeMap<>();
	private int lastId;
	private long tick;

	/**
	 * The task first runs after delay ticks, then every period ticks.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, task);
		times.put(lastId, new long[] {tick + delay, period});
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
		times.remove(id);
	}

	public void tick() {
		tick++;
		for (Integer id : new ArrayList<>(tasks.keySet())) {
			long[] time = times.get(id);
			if (time == null || time[0] > tick) continue;
			time[0] += time[1];
			try {
				tasks.get(id).run();
			} catch (RuntimeException e) {
				System.out.println("Task #" + id + " generated an exception: " + e);
			}
		}
	}
}
