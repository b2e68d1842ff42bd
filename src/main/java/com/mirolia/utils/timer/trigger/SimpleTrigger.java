/*
 * Fixed Trigger that returns the name, start time and job given at construction.
 */
package com.mirolia.utils.timer.trigger;

import com.mirolia.utils.timer.schedule.Job;

import java.util.Date;

// 在 startTime 执行一次
public class SimpleTrigger implements Trigger {

	private final String name;
	private final Date startTime;
	private final Job job;

	public SimpleTrigger(String name, Date startTime, Job job) {
		this.name = name;
		this.startTime = startTime;
		this.job = job;
	}

	public String getName() {
		return name;
	}

	public Date getStartTime() {
		return startTime;
	}

	public Job getJob() {
		return job;
	}
}
