/*
 * Runs each Trigger's Job once at its start time on one shared daemon Timer thread. Tasks are kept
 * by trigger name so that cancel can stop one that has not yet run.
 */
package com.mirolia.utils.timer.schedule;

import com.mirolia.utils.timer.trigger.Trigger;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ScheduledManager {

	private static ScheduledManager instance = null;
	private final Timer timer = new Timer("ScheduledManager", true);
	private final Map<String, TimerTask> tasks = new HashMap<>();

	public static synchronized ScheduledManager getInstance() {
		if (instance == null) {
			instance = new ScheduledManager();
		}
		return instance;
	}

	// 到时执行触发器的任务
	public synchronized void schedule(final Trigger trigger) {
		TimerTask task = new TimerTask() {
			public void run() {
				trigger.getJob().execute(trigger);
			}
		};
		// A second trigger with the same name replaces the map entry, so cancel then reaches only
		// the newer task; entries also stay after their task has run.
		tasks.put(trigger.getName(), task);
		timer.schedule(task, trigger.getStartTime());
	}

	// 取消未执行的触发器
	public synchronized void cancel(String name) {
		TimerTask task = tasks.remove(name);
		if (task != null) {
			task.cancel();
		}
	}
}
