package tasks;

/*
 * Stand-in for an HTTP library's task runner (renamed package, not served by any registry): the
 * shared instance handed to a ConnectionStore.
 */
public final class TaskScheduler {
    public static final TaskScheduler SHARED = new TaskScheduler();

    private TaskScheduler() {
    }
}
