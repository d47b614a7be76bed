package connections;

import tasks.TaskScheduler;

/*
 * Stand-in for an HTTP library's connection pool (renamed package, not served by any registry):
 * keeps the scheduler it is given.
 */
public final class ConnectionStore {
    public final TaskScheduler scheduler;

    public ConnectionStore(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
