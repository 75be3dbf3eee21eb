// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.bukkit.plugin.Plugin;

/** Queues tasks for the main thread, which runs them while it waits for another thread. */
public class BukkitScheduler {

	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) {
		FutureTask<T> future = new FutureTask<>(task);
		tasks.add(future);
		return future;
	}

	/** Runs the queued tasks on the calling thread until the given thread ends. */
	public void runTasksUntilEnd(Thread thread) {
		while (thread.isAlive()) {
			Runnable task = tasks.poll();
			if (task != null) task.run();
			else Thread.yield();
		}
	}
}
