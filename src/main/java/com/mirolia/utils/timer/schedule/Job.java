/*
 * Work that ScheduledManager runs on its timer thread, given the trigger that fired.
 */
package com.mirolia.utils.timer.schedule;

import com.mirolia.utils.timer.trigger.Trigger;

public interface Job {
	void execute(Trigger trigger);
}
